package com.apptimize;

/**
 * The app key and server URL that setup hands over, the metadata for that key (downloaded from
 * <serverUrl>/metadata/<appKey>, saved through ABTPersistence, loaded back from it) and the
 * queue of tracked events that flushTracking POSTs to <serverUrl>/track.
 */
public class ABTDataStore extends haxe.lang.HxObject
{
	public static final double kMetadataCheckInterval = 600000;
	
	public static com.apptimize.ABTDataStore instance = new com.apptimize.ABTDataStore();
	
	public static java.lang.String appKey;
	
	public static java.lang.String serverUrl;
	
	public static double lastMetadataCheck;
	
	public java.lang.String metadataAppKey;
	
	public haxe.root.Array<java.lang.Object> experiments = new haxe.root.Array<java.lang.Object>();
	
	public haxe.root.Array<java.lang.Object> trackEvents = new haxe.root.Array<java.lang.Object>();
	
	public static com.apptimize.ABTDataStore sharedInstance()
	{
		return com.apptimize.ABTDataStore.instance;
	}
	
	
	public static java.lang.String getAppKey()
	{
		return com.apptimize.ABTDataStore.appKey;
	}
	
	
	/**
	 * Takes a new key and server URL and forgets the metadata of the old key.
	 */
	public static void setAppKey(java.lang.String newAppKey, java.lang.String newServerUrl)
	{
		com.apptimize.ABTDataStore.appKey = newAppKey;
		com.apptimize.ABTDataStore.serverUrl = newServerUrl;
		com.apptimize.ABTDataStore.lastMetadataCheck = 0;
		com.apptimize.ABTDataStore.instance.metadataAppKey = null;
		com.apptimize.ABTDataStore.instance.experiments = new haxe.root.Array<java.lang.Object>();
	}
	
	
	public void loadMetaData(java.lang.String key)
	{
		java.lang.String stored = com.apptimize.support.persistence.ABTPersistence.loadString((com.apptimize.support.persistence.ABTPersistence.kMetadataKeyPrefix + key), null);
		if (( stored != null ))
		{
			this.useMetadata(key, stored);
		}
		
	}
	
	
	public boolean hasMetadata(java.lang.String key)
	{
		return ( ( this.metadataAppKey != null ) && haxe.lang.Runtime.valEq(this.metadataAppKey, key) );
	}
	
	
	public boolean useMetadata(java.lang.String key, java.lang.String json)
	{
		try
		{
			this.experiments = ((haxe.root.Array<java.lang.Object>) (haxe.lang.Runtime.getField(haxe.Json.parse(json), "experiments", true)) );
			this.metadataAppKey = key;
			return true;
		}
		catch (java.lang.RuntimeException exception)
		{
			haxe.lang.DynamicObject posInfos = new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.apptimize.ABTDataStore", "src/apptimize/ABTDataStore.hx", "useMetadata"}, new java.lang.String[]{"lineNumber"}, new double[]{0});
			com.apptimize.ABTLogger.w(("Unable to read metadata: " + exception), posInfos);
			return false;
		}
		
	}
	
	
	/**
	 * Downloads the metadata when forced or when the last check is ten minutes old. A body that
	 * differs from the stored one is saved and used, and the metadata-updated event fires, then
	 * the initialized event if that made the SDK ready.
	 */
	public static void checkForUpdatedMetaData(boolean force)
	{
		double now = java.lang.System.currentTimeMillis();
		if (( ( com.apptimize.ABTDataStore.appKey == null ) || ( ( ! (force) ) && ( ( now - com.apptimize.ABTDataStore.lastMetadataCheck ) < com.apptimize.ABTDataStore.kMetadataCheckInterval ) ) ))
		{
			return ;
		}
		
		com.apptimize.ABTDataStore.lastMetadataCheck = now;
		java.lang.String key = com.apptimize.ABTDataStore.appKey;
		java.lang.String body = com.apptimize.ABTDataStore.request(("/metadata/" + key), null);
		if (( ( body == null ) || haxe.lang.Runtime.valEq(body, com.apptimize.support.persistence.ABTPersistence.loadString((com.apptimize.support.persistence.ABTPersistence.kMetadataKeyPrefix + key), null)) || ( ! (com.apptimize.ABTDataStore.instance.useMetadata(key, body)) ) ))
		{
			return ;
		}
		
		com.apptimize.support.persistence.ABTPersistence.saveString((com.apptimize.support.persistence.ABTPersistence.kMetadataKeyPrefix + key), body, null, null);
		com.apptimize.events.ABTEventManager.dispatchOnMetadataUpdated();
		if (com.apptimize.ApptimizeInternal._trySetReady())
		{
			com.apptimize.events.ABTEventManager.dispatchOnApptimizeInitialized();
		}
		
	}
	
	
	public static void _checkForUpdatedMetadataIfNecessary()
	{
		com.apptimize.ABTDataStore.checkForUpdatedMetaData(false);
	}
	
	
	/**
	 * POSTs the queued events; the queue is emptied only when the server answers 200.
	 */
	public void flushTracking()
	{
		if (( this.trackEvents.length == 0 ))
		{
			return ;
		}
		
		haxe.ds.StringMap<java.lang.Object> payload = new haxe.ds.StringMap<java.lang.Object>();
		payload.set("appKey", com.apptimize.ABTDataStore.appKey);
		payload.set("events", this.trackEvents);
		if (( com.apptimize.ABTDataStore.request("/track", haxe.Json.stringify(payload, null, null)) != null ))
		{
			this.trackEvents = new haxe.root.Array<java.lang.Object>();
		}
		
	}
	
	
	/**
	 * GETs <serverUrl><path>, or POSTs body there when it is not null. Gives the answer's body on
	 * 200, else logs a warning and gives null.
	 */
	public static java.lang.String request(java.lang.String path, java.lang.String body)
	{
		haxe.lang.DynamicObject posInfos = new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.apptimize.ABTDataStore", "src/apptimize/ABTDataStore.hx", "request"}, new java.lang.String[]{"lineNumber"}, new double[]{0});
		if (( com.apptimize.ABTDataStore.serverUrl == null ))
		{
			com.apptimize.ABTLogger.w(("No serverUrl was given to setup(); nothing sent to " + path), posInfos);
			return null;
		}
		
		try
		{
			java.net.HttpURLConnection connection = ((java.net.HttpURLConnection) (java.net.URI.create((com.apptimize.ABTDataStore.serverUrl + path)).toURL().openConnection()) );
			if (( body != null ))
			{
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/json");
				connection.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
			}
			
			if (( connection.getResponseCode() == 200 ))
			{
				return new java.lang.String(connection.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
			}
			
			com.apptimize.ABTLogger.w(((path + " answered ") + connection.getResponseCode()), posInfos);
		}
		catch (java.io.IOException exception)
		{
			com.apptimize.ABTLogger.w(((path + " failed: ") + exception), posInfos);
		}
		
		return null;
	}
	
	
}
