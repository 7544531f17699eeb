/*
 * Declares an empty public class with no fields or methods.
 */
package com.fentavan.fpid;

public class SystemPropertiesProxy {
}
