/*
 * Checked exception type with no added fields, constructors or methods.
 */
package com.selmenex.network.exception;

public class RequestErrorException extends Exception {

}
