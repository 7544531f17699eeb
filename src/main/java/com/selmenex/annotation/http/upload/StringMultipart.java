/*
 * Non-file upload part for a plain string, encoded once as UTF-8 into the cached bytes. With no
 * content type set, the inherited getContentType returns an empty string.
 */
package com.selmenex.annotation.http.upload;

import java.io.UnsupportedEncodingException;

public class StringMultipart extends MultipartImp<String>{

	public StringMultipart(String key, String body) {
		super(key, body);
	}

	@Override
	public boolean isFile() {
		return false;
	}
	
	@Override
	public byte[] createBytes() {
		try {
			if(bytes ==null){
				bytes =body.getBytes("utf-8");
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return bytes;
	}
	
}
