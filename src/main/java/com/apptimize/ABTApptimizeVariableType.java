/*
 * Constant names are compared with an alteration's type string, so renaming one stops matches.
 */
package com.apptimize;

public enum ABTApptimizeVariableType
{
	String, Boolean, Integer, Double, Array, Dictionary
}
