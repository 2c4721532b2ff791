/*
 * Creates random version-4 UUID strings and checks that a string is shaped as 8-4-4-4-12 hex
 * digits.
 */
package com.apptimize.api;

public class ABTUserGuid extends haxe.lang.HxObject
{
	public static java.lang.String generateUserGuid()
	{
		return java.util.UUID.randomUUID().toString();
	}
	
	
	public static boolean isValidGuid(java.lang.String guid)
	{
		return guid.matches("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}");
	}
	
	
}
