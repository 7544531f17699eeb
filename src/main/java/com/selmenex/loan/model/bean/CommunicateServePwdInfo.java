/*
 * Serializable holder whose public string fields carry a finish flag, description, task id, three
 * need-code flags and two code values, all read and written directly.
 */
package com.selmenex.loan.model.bean;

import java.io.Serializable;

public class CommunicateServePwdInfo implements Serializable {
	public String finished;
	public String description;
	public String task_id;
	public String is_need_verif_code;
	public String is_need_image_code;
	public String is_need_pwd_code;
	public String image_verf_code;
	public String verfiyCode;
	
}
