/*
 * Serializable result of a verification step, with nine private string fields behind plain getters
 * and setters. Status values, the need-code flags and the task id are all text, so a caller must
 * parse or compare strings to act on them. No accessor validates or transforms anything: each
 * getter returns the stored reference and each setter overwrites it, null included. A flow that
 * needs an image code or a verification code reads the matching flag, then uses taskId and
 * image_verf_code from the same object.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;

public class CommunicateVResult implements Serializable {
	/**
	 * Held apart from phase_status; setting one never changes the other.
	 */
	private String status;
	private String phase_status;
	/**
	 * Flag kept as text rather than a boolean.
	 */
	private String is_need_verif_code;
	private String is_need_image_code;
	/**
	 * Returned by getTaskId and stored by setTaskId with no checks.
	 */
	private String taskId;
	private String message;
	/**
	 * Holds the image code value itself, separate from the is_need_image_code flag.
	 */
	private String image_verf_code;
	private String phone_city;
	private String service_info;

	public String getImage_verf_code() {
		return image_verf_code;
	}

	public String getIs_need_image_code() {
		return is_need_image_code;
	}

	public String getIs_need_verif_code() {
		return is_need_verif_code;
	}

	public String getMessage() {
		return message;
	}

	public String getPhase_status() {
		return phase_status;
	}

	public String getPhone_city() {
		return phone_city;
	}

	public String getService_info() {
		return service_info;
	}

	public String getStatus() {
		return status;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setImage_verf_code(String image_verf_code) {
		this.image_verf_code = image_verf_code;
	}

	public void setIs_need_image_code(String is_need_image_code) {
		this.is_need_image_code = is_need_image_code;
	}

	public void setIs_need_verif_code(String is_need_verif_code) {
		this.is_need_verif_code = is_need_verif_code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setPhase_status(String phase_status) {
		this.phase_status = phase_status;
	}

	public void setPhone_city(String phone_city) {
		this.phone_city = phone_city;
	}

	public void setService_info(String service_info) {
		this.service_info = service_info;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Like every setter here, it overwrites the field unconditionally.
	 */
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
}
