/*
 * Gives each of five severity levels its own entry point, and each passes a fixed level label to
 * log. posInfos must carry a className field. The label, that class name and the message are
 * joined into one line. Nothing is filtered by level, so verbose lines print just as critical ones
 * do.
 */
package com.apptimize;

/**
 * Writes one line a message to System.err: the level, the class named by posInfos, the message.
 */
public class ABTLogger extends haxe.lang.HxObject
{
	public static void v(java.lang.String message, haxe.lang.DynamicObject posInfos)
	{
		com.apptimize.ABTLogger.log("VERBOSE", message, posInfos);
	}
	
	
	public static void i(java.lang.String message, haxe.lang.DynamicObject posInfos)
	{
		com.apptimize.ABTLogger.log("INFO", message, posInfos);
	}
	
	
	public static void w(java.lang.String message, haxe.lang.DynamicObject posInfos)
	{
		com.apptimize.ABTLogger.log("WARNING", message, posInfos);
	}
	
	
	public static void e(java.lang.String message, haxe.lang.DynamicObject posInfos)
	{
		com.apptimize.ABTLogger.log("ERROR", message, posInfos);
	}
	
	
	public static void c(java.lang.String message, haxe.lang.DynamicObject posInfos)
	{
		com.apptimize.ABTLogger.log("CRITICAL", message, posInfos);
	}
	
	
	public static void log(java.lang.String level, java.lang.String message, haxe.lang.DynamicObject posInfos)
	{
		java.lang.System.err.println(((((level + " ") + haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(posInfos, "className", false))) + ": ") + message));
	}
	
	
}
