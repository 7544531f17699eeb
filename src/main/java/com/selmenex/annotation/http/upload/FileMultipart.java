/*
 * Upload part that reads a File into a byte array through StreamMultipart.getBytes on the first
 * createBytes call and caches it in bytes. If the file cannot be opened, the trace is printed and
 * null is returned, which the inherited length reports as 0.
 */
package com.selmenex.annotation.http.upload;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * 把文件转换长byteArray
 */
public class FileMultipart extends MultipartImp<File>{

	public FileMultipart(String key, File body) {
		super(key, body);
	}

	public FileMultipart(String key, String contentType, File body) {
		super(key, contentType, body);
	}

	public FileMultipart(String key, String fileName, String contentType, File body) {
		super(key, fileName, contentType, body);
	}

	@Override
	public byte[] createBytes() {
		try {
			if(bytes ==null){
				bytes =StreamMultipart.getBytes(new FileInputStream(body));
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return bytes;
	}
	
	@Override
	public String getFileName() {
		// A null or empty given name falls back to the file's own name.
		if(!TextUtils.isEmpty(fileName)){
			return fileName;
		}else{
			return body.getName();
		}
	}
	
}
