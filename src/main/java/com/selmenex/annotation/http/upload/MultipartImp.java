/*
 * Base for the upload parts. It holds the key, body, optional file name and content type, plus a
 * bytes cache that subclasses fill in createBytes. The length is found by calling createBytes, so
 * the first call pays for the encoding. The content type falls back to application/octet-stream,
 * or to an empty string for string bodies.
 */
package com.selmenex.annotation.http.upload;

import android.text.TextUtils;

import java.util.Date;

public abstract class MultipartImp<T> implements Multipart<T>{

	protected final  String key;
	protected final  T body;
	protected long contentLenght;
	protected final String fileName;
	protected final String contentType;
	protected byte[] bytes;
	
	public MultipartImp(String key, T body) {
		this.key = key;
		this.body = body;
		fileName = null;
		contentType = null;
	}

	public MultipartImp(String key, String contentType, T body) {
		this.key = key;
		this.contentType = contentType;
		this.body = body;
		fileName = null;
	}

	public MultipartImp(String key,String fileName, String contentType, T body) {
		this.key = key;
		this.fileName = fileName;
		this.contentType = contentType;
		this.body = body;
	}

	public T getBody() {
		return body;
	}

	@Override
	public long getContentLength() {
		byte[] bytes = createBytes();
		return bytes==null?0:bytes.length;
	}

	@Override
	public String getContentType() {
		if(!TextUtils.isEmpty(contentType)){
			return contentType;
		}else{
			if(body instanceof String){
				return "";
			}
			return "application/octet-stream";
		}
	}
	
	@Override
	public String getFileName() {
		if(fileName!=null){
			return fileName;
		}else{
			// With no name, the declared type decides. For a millisecond time of 1000, image/jpeg
			// gives 1000_temp.jpg and image/png gives 1000_temp.png; any other type gives
			// nofilename.
			if("image/jpeg".equals(contentType)){
				return new Date().getTime()+"_temp.jpg";
			}else if("image/png".equals(contentType)){
				return new Date().getTime()+"_temp.png";
			}else{
				return "nofilename";
			}
		}
	}
	
	@Override
	public String getKey() {
		return key;
	}

	/**
	 * Does nothing here; subclasses can override it to follow upload progress.
	 */
	public void progress(long upload,boolean isFinish) {
		
	}

	@Override
	public boolean isFile() {
		return true;
	}
	
}
