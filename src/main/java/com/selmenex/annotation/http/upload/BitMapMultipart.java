/*
 * Turns an Android Bitmap into an upload part. The first createBytes call compresses it to JPEG at
 * quality 100 and caches the array in the inherited bytes field, which getContentLength then
 * measures. The content type is always image/jpeg, whatever was passed in.
 */
package com.selmenex.annotation.http.upload;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitMapMultipart extends MultipartImp<Bitmap>{


	public BitMapMultipart(String key, Bitmap body) {
		super(key, body);
	}

	public BitMapMultipart(String key, String contentType, Bitmap body) {
		super(key, contentType, body);
	}

	public BitMapMultipart(String key,String fileName, String contentType, Bitmap body) {
		super(key,fileName, contentType, body);
	}
	
	@Override
	public byte[] createBytes() {
		if(bytes==null){
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			body.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			bytes=baos.toByteArray();
			try {
				baos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bytes;
	}
	
	@Override
	public long getContentLength() {
		return super.getContentLength();
	}
	
	@Override
	public String getContentType() {
		return "image/jpeg";
	}

	@Override
	public String getFileName() {
		if(fileName==null){
			// Built from the clock on each call, so two calls can return different names.
			return System.currentTimeMillis()+".jpg";
		}
		return super.getFileName();
	}
	
}
