/*
 * Fluent builder contract for collecting upload parts. Each put overload wraps a file, byte array,
 * stream or plain string, optionally with a content type and file name, as a Multipart and returns
 * the builder so calls can be chained; list and toArray hand back the gathered parts.
 */
package com.selmenex.annotation.http.upload;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

public interface IMultipartBuild {

	IMultipartBuild put(String key, File value);

	IMultipartBuild put(String key, String contentType,File value);

	IMultipartBuild put(String key, String fileName, String contentType, File value);

	IMultipartBuild put(String key, String contentType, byte[] value);

	IMultipartBuild put(String key, String fileName, String contentType, byte[] value);

	IMultipartBuild put(String key, byte[] value);

	IMultipartBuild put(String key, InputStream value);

	IMultipartBuild put(String key, String contentType, InputStream value);

	IMultipartBuild put(String key, String fileName, String contentType, InputStream value);

	IMultipartBuild put(String key, String value);

	IMultipartBuild put(Multipart value);
	
	ArrayList<Multipart> list();
	
	Multipart[] toArray();
}
