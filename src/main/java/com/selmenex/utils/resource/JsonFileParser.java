/*
 * Declares an empty class with no fields or methods.
 */
package com.selmenex.utils.resource;

public class JsonFileParser {
}
