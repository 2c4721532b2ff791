/*
 * Holds one shared map of application-wide values that ABTFilterEnvParams falls back to when a
 * filter's property is missing from the caller's values. setProperty overwrites an existing key.
 * valueForProperty gives null for a key that was never set, and that makes the filter fail.
 */
package com.apptimize.support.properties;

/**
 * The shared properties (app_version, app_name) that targeting filters read.
 */
public class ABTApplicationProperties extends haxe.lang.HxObject
{
	public static com.apptimize.support.properties.ABTApplicationProperties instance = new com.apptimize.support.properties.ABTApplicationProperties();
	
	public haxe.ds.StringMap<java.lang.Object> properties = new haxe.ds.StringMap<java.lang.Object>();
	
	public static com.apptimize.support.properties.ABTApplicationProperties sharedInstance()
	{
		return com.apptimize.support.properties.ABTApplicationProperties.instance;
	}
	
	
	public void setProperty(java.lang.String key, java.lang.Object value)
	{
		this.properties.set(key, value);
	}
	
	
	public java.lang.Object valueForProperty(java.lang.String key)
	{
		return this.properties.get(key);
	}
	
	
}
