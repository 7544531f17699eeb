/*
 * Contract for one upload part: its parameter key, encoded bytes and their length, content type,
 * file name, a file flag and a progress callback.
 */
package com.selmenex.annotation.http.upload;

public interface Multipart<T> {

	/**
	 * 获取参数名称
	 */
	String getKey();
	
	byte[] createBytes();

	T getBody();

	long getContentLength();

	String getContentType();
	
	String getFileName();
	
	/**
	 * 是否是文件
	 */
	boolean isFile();
	 
	void progress(long upload,boolean isFinish) throws Exception;
}
