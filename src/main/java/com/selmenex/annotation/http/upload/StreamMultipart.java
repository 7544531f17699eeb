/*
 * Wraps an InputStream as a multipart part: on first request the whole stream is read into a byte
 * array, which is cached in the inherited bytes field.
 */
package com.selmenex.annotation.http.upload;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 把stream转长byteArray
 */
public class StreamMultipart extends MultipartImp<InputStream>{

	public StreamMultipart(String key, InputStream body) {
		super(key, body);
	}

	public StreamMultipart(String key, String contentType, InputStream body) {
		super(key, contentType, body);
	}

	public StreamMultipart(String key,String fileName, String contentType, InputStream body) {
		super(key,fileName, contentType, body);
	}
	
	@Override
	public byte[] createBytes() {
		// The stream can be consumed only once, so later calls return the cached array instead of
		// reading again.
		if(bytes ==null){
			bytes =getBytes(body);
		}
		return bytes;
	}
	
	
	public static byte[] getBytes(InputStream is){
		ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
		 byte[] b = new byte[100];
		 int len=0;
		 try {
			 // Copies in chunks of up to 100 bytes until read returns -1 at end of stream.
			 while((len= is.read(b, 0, 100))>0){
				 arrayOutputStream.write(b, 0, len);
			 }
		} catch (IOException e) {
			// Read failures surface as an unchecked RuntimeException wrapping the IOException.
			throw new RuntimeException(e);
		}
		 byte[] bytes = arrayOutputStream.toByteArray();
		 try {
			arrayOutputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		 return bytes;
	}
}
