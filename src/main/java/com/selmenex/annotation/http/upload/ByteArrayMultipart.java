/*
 * Upload part whose body is already a byte array: createBytes hands it back as is, or an empty
 * array when the body is null, which makes the inherited length 0.
 */
package com.selmenex.annotation.http.upload;

public class ByteArrayMultipart extends MultipartImp<byte[]> {

	public ByteArrayMultipart(String key, byte[] body) {
		super(key, body);
	}

	public ByteArrayMultipart(String key, String contentType, byte[] body) {
		super(key, contentType, body);
	}

	public ByteArrayMultipart(String key, String fileName, String contentType, byte[] body) {
		super(key, fileName, contentType, body);
	}

	@Override
	public byte[] createBytes() {
		return body==null?new byte[0]:body;
	}
	
}
