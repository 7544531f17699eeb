package com.selmenex.utils.secure;

public class MD5Util {
}
