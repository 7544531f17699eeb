/*
 * Empty class in the config package, with no fields or methods.
 */
package com.selmenex.network.config;

public class HttpConfig {

}
