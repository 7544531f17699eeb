/*
 * Declares an empty class with no fields or methods.
 */
package com.selmenex.utils.secure;

public class ApkKeyUtil {
}
