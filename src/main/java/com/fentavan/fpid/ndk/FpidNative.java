/*
 * Loads the native library fpidkey when the class initializes and exposes one native method,
 * getPfHsert.
 */
package com.fentavan.fpid.ndk;

import com.fentavan.fpid.annotation.NotProguard;

@NotProguard
public class FpidNative {
	static {
        System.loadLibrary("fpidkey");
    }
    public native String getPfHsert();
}
