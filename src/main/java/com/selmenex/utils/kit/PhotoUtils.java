/*
 * A static initializer builds a File for a path under AdrToolkit.getRootPath() and discards it.
 */
package com.selmenex.utils.kit;

import java.io.File;

public class PhotoUtils {

	static {
		new File(AdrToolkit.getRootPath() + "/ImassBank/home_image/");
	}
}
