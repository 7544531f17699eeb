/*
 * Collects upload parts in insertion order in one ArrayList. Each put overload chooses the
 * Multipart subclass that matches the value type (FileMultipart, ByteArrayMultipart,
 * StreamMultipart or StringMultipart), appends it and returns this, so calls can be chained.
 * Instances come only from build(), because the constructor is private.
 */
package com.selmenex.annotation.http.upload;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

public class MultipartBuildImp implements IMultipartBuild{
	
	/**
	 * list() returns this same list, so changes made through it show up here and the other way
	 * round. Duplicate keys are kept as separate parts.
	 */
	ArrayList<Multipart> multiparts=new ArrayList<>();

	private MultipartBuildImp() {
		super();
	}

	public static MultipartBuildImp build(){
		return new MultipartBuildImp();
	}

	public ArrayList<Multipart> list() {
		return multiparts;
	}

	public IMultipartBuild put(String key, File value) {
		multiparts.add(new FileMultipart(key,value));
		return this;
	}
	
	public Multipart[] toArray() {
		// Sized to the current count, so the array is a snapshot: later puts do not appear in it.
		return multiparts.toArray(new Multipart[multiparts.size()]);
	}

	public IMultipartBuild put(String key, String contentType, File value) {
		multiparts.add(new FileMultipart(key, contentType, value));
		return this;
	}

	public IMultipartBuild put(String key, String fileName, String contentType, File value) {
		multiparts.add(new FileMultipart(key,fileName, contentType, value));
		return this;
	}

	public IMultipartBuild put(String key, String fileName, String contentType,
			byte[] value) {
		multiparts.add(new ByteArrayMultipart(key, fileName, contentType, value));
		return this;
	}

	public IMultipartBuild put(String key, String contentType, byte[] value) {
		multiparts.add(new ByteArrayMultipart(key, contentType, value));
		return this;
	}

	public IMultipartBuild put(String key, byte[] value) {
		multiparts.add(new ByteArrayMultipart(key, value));
		return this;
	}

	public IMultipartBuild put(String key, InputStream value) {
		multiparts.add(new StreamMultipart(key, value));
		return this;
	}

	public IMultipartBuild put(String key, String contentType, InputStream value) {
		multiparts.add(new StreamMultipart(key, contentType, value));
		return this;
	}

	public IMultipartBuild put(String key, String fileName, String contentType,
			InputStream value) {
		multiparts.add(new StreamMultipart(key, fileName, contentType, value));
		return this;
	}

	/**
	 * A plain string becomes a StringMultipart, whose isFile is false.
	 */
	public IMultipartBuild put(String key, String value) {
		multiparts.add(new StringMultipart(key, value));
		return this;
	}

	@Override
	public IMultipartBuild put(Multipart value) {
		// Any Multipart is appended as given, null included.
		multiparts.add(value);
		return this;
	}

	
}
