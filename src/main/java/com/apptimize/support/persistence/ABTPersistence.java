/*
 * Loads the properties file on first access and caches it in the static properties field for the
 * rest of the run. Reads are served from the cache. A save updates the cache and then rewrites the
 * whole file, so an entry written by another process since the load is lost. Metadata is stored
 * under kMetadataKeyPrefix plus the app key, so key abc becomes metadata_abc.
 */
package com.apptimize.support.persistence;

/**
 * String values kept in a properties file under user.home, written again on each save.
 */
public class ABTPersistence extends haxe.lang.HxObject
{
	public static final java.lang.String kAnonymousGuidKey = "anonymous_guid";
	
	public static final java.lang.String kMetadataKeyPrefix = "metadata_";
	
	public static java.util.Properties properties;
	
	public static java.io.File file()
	{
		return new java.io.File(java.lang.System.getProperty("user.home"), ".abt_persistence.properties");
	}
	
	
	public static java.util.Properties loaded()
	{
		if (( com.apptimize.support.persistence.ABTPersistence.properties == null ))
		{
			com.apptimize.support.persistence.ABTPersistence.properties = new java.util.Properties();
			// A missing or unreadable file counts as nothing saved yet: the empty Properties stays
			// cached and the file is not read again.
			try (java.io.Reader reader = new java.io.FileReader(com.apptimize.support.persistence.ABTPersistence.file(), java.nio.charset.StandardCharsets.UTF_8))
			{
				com.apptimize.support.persistence.ABTPersistence.properties.load(reader);
			}
			catch (java.io.IOException notSavedYet)
			{
			}
			
		}
		
		return com.apptimize.support.persistence.ABTPersistence.properties;
	}
	
	
	public static java.lang.String loadString(java.lang.String key, java.lang.String defaultValue)
	{
		return com.apptimize.support.persistence.ABTPersistence.loaded().getProperty(key, defaultValue);
	}
	
	
	/**
	 * The last two arguments are ignored.
	 */
	public static void saveString(java.lang.String key, java.lang.String value, java.lang.Object unused1, java.lang.Object unused2)
	{
		com.apptimize.support.persistence.ABTPersistence.loaded().setProperty(key, value);
		// If writing fails, the value still stays in the cache for this run, and only a warning is
		// logged.
		try (java.io.Writer writer = new java.io.FileWriter(com.apptimize.support.persistence.ABTPersistence.file(), java.nio.charset.StandardCharsets.UTF_8))
		{
			com.apptimize.support.persistence.ABTPersistence.properties.store(writer, null);
		}
		catch (java.io.IOException exception)
		{
			haxe.lang.DynamicObject posInfos = new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.apptimize.support.persistence.ABTPersistence", "src/apptimize/support/persistence/ABTPersistence.hx", "saveString"}, new java.lang.String[]{"lineNumber"}, new double[]{0});
			com.apptimize.ABTLogger.w(("Unable to save " + key + ": " + exception), posInfos);
		}
		
	}
	
	
}
