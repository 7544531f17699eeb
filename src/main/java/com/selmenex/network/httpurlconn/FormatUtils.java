/*
 * Declares the public class FormatUtils with no fields or methods.
 */
package com.selmenex.network.httpurlconn;

public class FormatUtils {
}
