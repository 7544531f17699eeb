/*
 * Declares an empty public class with no fields or methods.
 */
package com.selmenex.loan.common.face;

public class FaceConstant {}
