/*
 * Declares an empty public class with no fields or methods.
 */
package com.selmenex.utils.contacts;

public class ContactPhoneUtil {

}
