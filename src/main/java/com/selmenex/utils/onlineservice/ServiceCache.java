/*
 * Declares an empty class with no fields or methods.
 */
package com.selmenex.utils.onlineservice;

public class ServiceCache {
}
