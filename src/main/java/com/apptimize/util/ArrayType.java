/*
 * Declares the element kinds String, Bool, Int, Double and VariantInfo as enum constants.
 */
package com.apptimize.util;

public enum ArrayType
{
	String, Bool, Int, Double, VariantInfo
}
