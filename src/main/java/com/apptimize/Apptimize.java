/*
 * Static entry point of an experimentation SDK: setup checks the app key and hands off to
 * ApptimizeInternal, and the getters, code-block runner, variant-info queries and tracking calls
 * each build an ABTFilterEnvParams from five inputs: the caller's user id, a persisted anonymous
 * device id, filter values converted from a java.util.Map, the stored app key and the shared
 * application properties. Typed getters all route through _getValue and substitute the caller's
 * default when it yields null. _getValue, _getAlterations, track, trackValue and flushTracking
 * check _isInitialized first and fall back to null, an empty array or a warning. The callback
 * setters only forward to ABTEventManager.
 */
package com.apptimize;

public class Apptimize extends haxe.lang.HxObject
{
	/**
	 * Builds an instance without running the static constructor helper; the class holds no
	 * instance fields, so this yields the same empty object as the no-argument constructor.
	 */
	public Apptimize(haxe.lang.EmptyObject empty)
	{
	}
	
	
	/**
	 * Delegates to the static constructor helper, which is empty, so instances carry no state and
	 * every useful member is static.
	 */
	public Apptimize()
	{
		com.apptimize.Apptimize.__hx_ctor_apptimize_Apptimize(this);
	}
	
	
	protected static void __hx_ctor_apptimize_Apptimize(com.apptimize.Apptimize instance)
	{
	}
	
	
	/**
	 * Only reports ApptimizeInternal's readiness; the value getters, tracking calls and
	 * flushTracking use this to decide whether to do real work or fall back.
	 */
	public static boolean _isInitialized()
	{
		return com.apptimize.ApptimizeInternal._isInitialized();
	}
	
	
	/**
	 * Returns the device-wide anonymous id, creating and persisting it on first use. A missing or
	 * empty stored value makes a fresh GUID, which is saved under kAnonymousGuidKey so later calls
	 * return the same id. Every value lookup, track call and variant query calls this, so each one
	 * performs a persistence read and may write.
	 */
	public static java.lang.String _getApptimizeAnonUserId()
	{
		java.lang.String anonUserId = com.apptimize.support.persistence.ABTPersistence.loadString(com.apptimize.support.persistence.ABTPersistence.kAnonymousGuidKey, null);
		if (( anonUserId == null || haxe.lang.Runtime.valEq(anonUserId, "") ))
		{
			anonUserId = com.apptimize.api.ABTUserGuid.generateUserGuid();
			com.apptimize.support.persistence.ABTPersistence.saveString(com.apptimize.support.persistence.ABTPersistence.kAnonymousGuidKey, anonUserId, null, null);
		}
		else
		{
			// A stored id that is not a valid GUID is replaced by a fresh one.
			if (( ! (com.apptimize.api.ABTUserGuid.isValidGuid(anonUserId)) ))
			{
				anonUserId = com.apptimize.api.ABTUserGuid.generateUserGuid();
				com.apptimize.support.persistence.ABTPersistence.saveString(com.apptimize.support.persistence.ABTPersistence.kAnonymousGuidKey, anonUserId, null, null);
			}
		}
		
		return anonUserId;
	}
	
	
	/**
	 * Writes the version into the shared application properties under "app_version", which later
	 * ABTFilterEnvParams instances receive. The logged text is the value read back from the
	 * properties, not the argument, so the log shows what the store actually holds.
	 */
	public static void setAppVersion(java.lang.String version)
	{
		com.apptimize.support.properties.ABTApplicationProperties.sharedInstance().setProperty("app_version", version);
		java.lang.String versionSet = haxe.lang.Runtime.toString(com.apptimize.support.properties.ABTApplicationProperties.sharedInstance().valueForProperty("app_version"));
		{
			haxe.lang.DynamicObject posInfos = new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.apptimize.Apptimize", "src/apptimize/Apptimize.hx", "setAppVersion"}, new java.lang.String[]{"lineNumber"}, new double[]{237});
			com.apptimize.ABTLogger.v(("App Version set to: " + versionSet), posInfos);
		}
		
	}
	
	
	/**
	 * Same write-then-read-back pattern as setAppVersion, keyed "app_name"; the verbose log
	 * reports the stored value.
	 */
	public static void setAppName(java.lang.String name)
	{
		com.apptimize.support.properties.ABTApplicationProperties.sharedInstance().setProperty("app_name", name);
		java.lang.String nameSet = haxe.lang.Runtime.toString(com.apptimize.support.properties.ABTApplicationProperties.sharedInstance().valueForProperty("app_name"));
		{
			haxe.lang.DynamicObject posInfos = new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.apptimize.Apptimize", "src/apptimize/Apptimize.hx", "setAppName"}, new java.lang.String[]{"lineNumber"}, new double[]{248});
			com.apptimize.ABTLogger.v(("App Name set to: " + nameSet), posInfos);
		}
		
	}
	
	
	/**
	 * Registers the listener with ABTEventManager and then logs a deprecation warning on every
	 * call. The warning points callers to setOnParticipatedInExperimentCallback.
	 */
	public static void setOnParticipationCallback(com.apptimize.events.OnParticipationListener callback)
	{
		com.apptimize.events.ABTEventManager.setOnParticipationCallback(callback);
		{
			haxe.lang.DynamicObject posInfos = new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.apptimize.Apptimize", "src/apptimize/Apptimize.hx", "setOnParticipationCallback"}, new java.lang.String[]{"lineNumber"}, new double[]{269});
			com.apptimize.ABTLogger.w("setOnParticipationCallback is deprecated - please use setOnParticipatedInExperimentCallback.", posInfos);
		}
		
	}
	
	
	/**
	 * This and the next two setters only register the listener with ABTEventManager and log at
	 * verbose level. How a second registration interacts with the first is decided there.
	 */
	public static void setOnMetadataUpdatedCallback(com.apptimize.events.OnMetadataUpdatedListener callback)
	{
		com.apptimize.events.ABTEventManager.setOnMetadataUpdatedCallback(callback);
		{
			haxe.lang.DynamicObject posInfos = new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.apptimize.Apptimize", "src/apptimize/Apptimize.hx", "setOnMetadataUpdatedCallback"}, new java.lang.String[]{"lineNumber"}, new double[]{288});
			com.apptimize.ABTLogger.v("OnMetadataProcessedCallback set!", posInfos);
		}
		
	}
	
	
	public static void setOnApptimizeInitializedCallback(com.apptimize.events.OnApptimizeInitializedListener callback)
	{
		com.apptimize.events.ABTEventManager.setOnApptimizeInitializedCallback(callback);
		{
			haxe.lang.DynamicObject posInfos = new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.apptimize.Apptimize", "src/apptimize/Apptimize.hx", "setOnApptimizeInitializedCallback"}, new java.lang.String[]{"lineNumber"}, new double[]{307});
			com.apptimize.ABTLogger.v("OnApptimizeInitializedCallback set!", posInfos);
		}
		
	}
	
	
	public static void setOnParticipatedInExperimentCallback(com.apptimize.events.OnParticipatedInExperimentListener callback)
	{
		com.apptimize.events.ABTEventManager.setOnParticipatedInExperimentCallback(callback);
		{
			haxe.lang.DynamicObject posInfos = new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.apptimize.Apptimize", "src/apptimize/Apptimize.hx", "setOnParticipatedInExperimentCallback"}, new java.lang.String[]{"lineNumber"}, new double[]{325});
			com.apptimize.ABTLogger.v("OnParticipatedInExperimentCallback set!", posInfos);
		}
		
	}
	
	
	/**
	 * Two guards run before any setup work. A null or empty key logs at critical level and
	 * returns. A key equal to the one already stored logs a warning and returns. A different key
	 * falls through, so calling setup again with a new key re-runs ApptimizeInternal._setup.
	 */
	public static void setup(java.lang.String appKey, java.util.Map options)
	{
		if (( ( appKey == null || haxe.lang.Runtime.valEq(appKey, "") ) ))
		{
			{
				haxe.lang.DynamicObject posInfos = new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.apptimize.Apptimize", "src/apptimize/Apptimize.hx", "setup"}, new java.lang.String[]{"lineNumber"}, new double[]{377});
				com.apptimize.ABTLogger.c("Unable to initialize Apptimize due to missing app key.", posInfos);
			}
			
			return ;
		}
		
		// A null stored key never matches, so the first setup on a device always proceeds past
		// this check.
		if (( com.apptimize.ABTDataStore.getAppKey() != null && haxe.lang.Runtime.valEq(com.apptimize.ABTDataStore.getAppKey(), appKey) ))
		{
			{
				haxe.lang.DynamicObject posInfos = new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.apptimize.Apptimize", "src/apptimize/Apptimize.hx", "setup"}, new java.lang.String[]{"lineNumber"}, new double[]{380});
				com.apptimize.ABTLogger.w((("Apptimize is already initialized with app key: \"" + appKey) + "\"."), posInfos);
			}
			
			return ;
		}
		
		// The function object captures appKey and is passed as the completion to
		// ApptimizeInternal._setup, which decides when to invoke it.
		com.apptimize.ApptimizeInternal._setup(appKey, options, new com.apptimize.Apptimize_setup_384__Fun(appKey));
	}
	
	
	/**
	 * Delegates entirely to ApptimizeInternal.shutdown; no state held here is reset.
	 */
	public static void shutdown()
	{
		com.apptimize.ApptimizeInternal.shutdown();
	}
	
	
	/**
	 * Passes true to force a metadata check. Contrast this with the getters, which call
	 * _checkForUpdatedMetadataIfNecessary and leave the decision to the data store.
	 */
	public static void updateApptimizeMetadataOnce()
	{
		com.apptimize.ABTDataStore.checkForUpdatedMetaData(true);
	}
	
	
	/**
	 * Flushing is only attempted after setup has made the SDK ready. Otherwise a warning is logged
	 * and nothing is sent.
	 */
	public static void flushTracking()
	{
		if (( com.apptimize.Apptimize._isInitialized() ))
		{
			com.apptimize.ABTDataStore.sharedInstance().flushTracking();
		}
		else
		{
			{
				haxe.lang.DynamicObject posInfos = new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.apptimize.Apptimize", "src/apptimize/Apptimize.hx", "flushTracking"}, new java.lang.String[]{"lineNumber"}, new double[]{435});
				com.apptimize.ABTLogger.w("Tracking can only be flushed after setup().", posInfos);
			}
			
		}
		
	}
	
	
	/**
	 * Returns a fixed literal; the value is not read from any build metadata.
	 */
	public static java.lang.String getApptimizeSDKVersion()
	{
		return "1.2.24";
	}
	
	
	public static java.lang.String getApptimizeSDKPlatform()
	{
		return "Java";
	}
	
	
	/**
	 * Loads metadata for newAppKey and sets ApptimizeInternal's state before checking readiness.
	 * The readiness check reads the app key back from ABTDataStore rather than using the argument.
	 * The initialized event is dispatched only when metadata is present and _trySetReady returns
	 * true. When metadata has not arrived yet, no event is sent here, but the info log is still
	 * written.
	 */
	public static void _initialize(java.lang.String newAppKey)
	{
		com.apptimize.ABTDataStore.sharedInstance().loadMetaData(newAppKey);
		com.apptimize.ApptimizeInternal.setState(2);
		if (( com.apptimize.ABTDataStore.sharedInstance().hasMetadata(com.apptimize.ABTDataStore.getAppKey()) ))
		{
			if (( com.apptimize.ApptimizeInternal._trySetReady() ))
			{
				com.apptimize.events.ABTEventManager.dispatchOnApptimizeInitialized();
			}
			
		}
		
		{
			haxe.lang.DynamicObject posInfos = new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.apptimize.Apptimize", "src/apptimize/Apptimize.hx", "_initialize"}, new java.lang.String[]{"lineNumber"}, new double[]{492});
			com.apptimize.ABTLogger.i((("Apptimize initialized with app key \"" + newAppKey) + "\"."), posInfos);
		}
		
	}
	
	
	/**
	 * The metadata check runs even when the SDK is not initialized. The uninitialized case returns
	 * a new empty array rather than null, so callers can loop over the result without a null
	 * check.
	 */
	public static haxe.root.Array<com.apptimize.models.ABTAlteration> _getAlterations(java.lang.String userId, haxe.ds.StringMap<java.lang.Object> filterValues)
	{
		com.apptimize.ABTDataStore._checkForUpdatedMetadataIfNecessary();
		if (( com.apptimize.Apptimize._isInitialized() ))
		{
			com.apptimize.filter.ABTFilterEnvParams envParams = new com.apptimize.filter.ABTFilterEnvParams(userId, com.apptimize.Apptimize._getApptimizeAnonUserId(), filterValues, com.apptimize.ABTDataStore.getAppKey(), com.apptimize.support.properties.ABTApplicationProperties.sharedInstance());
			return com.apptimize.ApptimizeInternal._getAlterations(envParams);
		}
		else
		{
			return new haxe.root.Array<com.apptimize.models.ABTAlteration>();
		}
		
	}
	
	
	/**
	 * There is no _isInitialized check here, unlike _getAlterations. The environment is built and
	 * passed to ApptimizeInternal whatever the readiness state, and the result is the name of the
	 * method to call.
	 */
	public static java.lang.String _getCodeBlockMethod(java.lang.String varName, java.lang.String userId, haxe.ds.StringMap<java.lang.Object> filterValues)
	{
		com.apptimize.ABTDataStore._checkForUpdatedMetadataIfNecessary();
		com.apptimize.filter.ABTFilterEnvParams envParams = new com.apptimize.filter.ABTFilterEnvParams(userId, com.apptimize.Apptimize._getApptimizeAnonUserId(), filterValues, com.apptimize.ABTDataStore.getAppKey(), com.apptimize.support.properties.ABTApplicationProperties.sharedInstance());
		return com.apptimize.ApptimizeInternal._getCodeBlockMethod(envParams, varName);
	}
	
	
	/**
	 * Resolves which callback to run for a code-block variable. Take a callbacks map of
	 * {"variantA": fn}: if the resolved method is "variantA", fn is invoked with no arguments. A
	 * null or empty method name logs a warning and stops.
	 */
	public static void runCodeBlock(java.lang.String varName, java.lang.Object callbacks, java.lang.String userId, java.util.Map filterValues)
	{
		java.lang.String method = com.apptimize.Apptimize._getCodeBlockMethod(varName, userId, com.apptimize.util.ABTUtilDictionary.nativeObjectToStringMap(filterValues));
		haxe.ds.StringMap<java.lang.Object> callbacks_obj = com.apptimize.util.ABTUtilDictionary.nativeObjectToStringMap(callbacks);
		if (( ( ( method == null || haxe.lang.Runtime.valEq(method, "") ) ) ))
		{
			{
				haxe.lang.DynamicObject posInfos = new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.apptimize.Apptimize", "src/apptimize/Apptimize.hx", "runCodeBlock"}, new java.lang.String[]{"lineNumber"}, new double[]{586});
				com.apptimize.ABTLogger.w((("No Code Block with variable name " + varName) + " found, skipping callback."), posInfos);
			}
			
			return ;
		}
		
		// A null callbacks object, or a map with no entry for the method, sends control to the
		// reflective property lookup instead of the map.
		if (( callbacks == null || callbacks_obj.get(method) == null ))
		{
			// Fall back to looking the method up on the callbacks object itself.
			java.lang.Object func = haxe.root.Reflect.getProperty(callbacks, method);
			if (( func != null ))
			{
				// The reflected method is called on the callbacks object itself with an empty
				// argument array.
				haxe.root.Reflect.callMethod(callbacks, func, new haxe.root.Array<java.lang.Object>(new java.lang.Object[0]));
			}
			else
			{
				haxe.lang.DynamicObject posInfos = new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.apptimize.Apptimize", "src/apptimize/Apptimize.hx", "runCodeBlock"}, new java.lang.String[]{"lineNumber"}, new double[]{594});
				com.apptimize.ABTLogger.w(("Supplied callbacks do not include method: " + method), posInfos);
			}
			
		}
		else
		{
			{
				haxe.lang.DynamicObject posInfos = new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.apptimize.Apptimize", "src/apptimize/Apptimize.hx", "runCodeBlock"}, new java.lang.String[]{"lineNumber"}, new double[]{597});
				com.apptimize.ABTLogger.v(("Calling callback method: " + method), posInfos);
			}
			
			// The map entry is fetched a second time here. It must be a haxe.lang.Function to be
			// invoked; any other value logs an error and nothing runs.
			java.lang.Object callback = callbacks_obj.get(method);
			if (( ! (haxe.root.Reflect.isFunction(callback)) ))
			{
				{
					haxe.lang.DynamicObject posInfos = new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.apptimize.Apptimize", "src/apptimize/Apptimize.hx", "runCodeBlock"}, new java.lang.String[]{"lineNumber"}, new double[]{601});
					com.apptimize.ABTLogger.e("runCodeBlock() called with callback that isn't a function/method.", posInfos);
				}
				
				return ;
			}
			
			((haxe.lang.Function) (callback) ).__hx_invoke0_o();
		}
		
	}
	
	
	/**
	 * Feature flags are Boolean variables with a fixed default of false. Any case that makes
	 * getBool return its default, such as an uninitialized SDK, an unknown key or a null value,
	 * reports the flag as disabled.
	 */
	public static boolean isFeatureFlagEnabled(java.lang.String key, java.lang.String userId, java.util.Map filterValues)
	{
		return com.apptimize.Apptimize.getBool(key, false, userId, filterValues);
	}
	
	
	/**
	 * Asks _getValue for a String-typed variable. A null result returns def, so for example
	 * getString("title", "Welcome", ...) yields "Welcome" before setup.
	 */
	public static java.lang.String getString(java.lang.String key, java.lang.String def, java.lang.String userId, java.util.Map filterValues)
	{
		java.lang.String value = haxe.lang.Runtime.toString(com.apptimize.Apptimize._getValue(key, userId, com.apptimize.ABTApptimizeVariableType.String, null, filterValues));
		if (( value == null ))
		{
			return def;
		}
		
		return value;
	}
	
	
	/**
	 * The null check uses the runtime's equality, and then the value is cast to java.lang.Boolean.
	 * _getValue must therefore hand back a Boolean for Boolean-typed variables, or the cast fails.
	 */
	public static boolean getBool(java.lang.String key, boolean def, java.lang.String userId, java.util.Map filterValues)
	{
		java.lang.Object returnVal = com.apptimize.Apptimize._getValue(key, userId, com.apptimize.ABTApptimizeVariableType.Boolean, null, filterValues);
		if (( haxe.lang.Runtime.eq(returnVal, null) ))
		{
			return def;
		}
		
		return haxe.lang.Runtime.toBool(((java.lang.Boolean) (returnVal) ));
	}
	
	
	/**
	 * A non-null result is converted with the runtime's toInt; a null result keeps the caller's
	 * default.
	 */
	public static int getInt(java.lang.String key, int def, java.lang.String userId, java.util.Map filterValues)
	{
		java.lang.Object returnVal = com.apptimize.Apptimize._getValue(key, userId, com.apptimize.ABTApptimizeVariableType.Integer, null, filterValues);
		if (( haxe.lang.Runtime.eq(returnVal, null) ))
		{
			return def;
		}
		
		return haxe.lang.Runtime.toInt(returnVal);
	}
	
	
	public static double getDouble(java.lang.String key, double def, java.lang.String userId, java.util.Map filterValues)
	{
		java.lang.Object returnVal = com.apptimize.Apptimize._getValue(key, userId, com.apptimize.ABTApptimizeVariableType.Double, null, filterValues);
		if (( haxe.lang.Runtime.eq(returnVal, null) ))
		{
			return def;
		}
		
		return haxe.lang.Runtime.toDouble(returnVal);
	}
	
	
	/**
	 * Array getters pass Array as the variable type and the element type as arrayVarType. The
	 * result is then converted to a native list with the matching ArrayType. For example,
	 * getIntArray passes (Array, Integer) and converts with ArrayType.Int.
	 */
	public static java.util.List<java.lang.String> getStringArray(java.lang.String key, java.util.List<java.lang.String> def, java.lang.String userId, java.util.Map filterValues)
	{
		// The cast assumes _getValue yields a haxe Array for Array-typed variables; a null result
		// skips the cast's effect and returns def.
		haxe.root.Array<java.lang.String> value = ((haxe.root.Array<java.lang.String>) (com.apptimize.Apptimize._getValue(key, userId, com.apptimize.ABTApptimizeVariableType.Array, com.apptimize.ABTApptimizeVariableType.String, filterValues)) );
		if (( value == null ))
		{
			return def;
		}
		
		return ((java.util.List) (com.apptimize.util.ABTUtilArray.toNativeArray(value, com.apptimize.util.ArrayType.String)) );
	}
	
	
	/**
	 * Bool arrays pair ABTApptimizeVariableType.Boolean with ArrayType.Bool. The names differ, so
	 * any new array getter must pick both constants deliberately.
	 */
	public static java.util.List<java.lang.Boolean> getBoolArray(java.lang.String key, java.util.List<java.lang.Boolean> def, java.lang.String userId, java.util.Map filterValues)
	{
		haxe.root.Array<java.lang.Boolean> value = ((haxe.root.Array<java.lang.Boolean>) (com.apptimize.Apptimize._getValue(key, userId, com.apptimize.ABTApptimizeVariableType.Array, com.apptimize.ABTApptimizeVariableType.Boolean, filterValues)) );
		if (( value == null ))
		{
			return def;
		}
		
		return ((java.util.List) (com.apptimize.util.ABTUtilArray.toNativeArray(value, com.apptimize.util.ArrayType.Bool)) );
	}
	
	
	/**
	 * The element type passed to _getValue (Integer) and the conversion type (ArrayType.Int) must
	 * describe the same element type for the returned list to hold Integers.
	 */
	public static java.util.List<java.lang.Integer> getIntArray(java.lang.String key, java.util.List<java.lang.Integer> def, java.lang.String userId, java.util.Map filterValues)
	{
		haxe.root.Array<java.lang.Integer> value = ((haxe.root.Array<java.lang.Integer>) (com.apptimize.Apptimize._getValue(key, userId, com.apptimize.ABTApptimizeVariableType.Array, com.apptimize.ABTApptimizeVariableType.Integer, filterValues)) );
		if (( value == null ))
		{
			return def;
		}
		
		return ((java.util.List) (com.apptimize.util.ABTUtilArray.toNativeArray(value, com.apptimize.util.ArrayType.Int)) );
	}
	
	
	/**
	 * Same two-step fetch and convert as the other array getters, with Double on both sides.
	 */
	public static java.util.List<java.lang.Double> getDoubleArray(java.lang.String key, java.util.List<java.lang.Double> def, java.lang.String userId, java.util.Map filterValues)
	{
		haxe.root.Array<java.lang.Double> value = ((haxe.root.Array<java.lang.Double>) (com.apptimize.Apptimize._getValue(key, userId, com.apptimize.ABTApptimizeVariableType.Array, com.apptimize.ABTApptimizeVariableType.Double, filterValues)) );
		if (( value == null ))
		{
			return def;
		}
		
		return ((java.util.List) (com.apptimize.util.ABTUtilArray.toNativeArray(value, com.apptimize.util.ArrayType.Double)) );
	}
	
	
	/**
	 * Unlike the array getters, dictionary results are cast straight to java.util.Map and returned
	 * without conversion. For Dictionary-typed variables, _getValue must therefore already produce
	 * a native Java map.
	 */
	public static java.util.Map<java.lang.String, java.lang.String> getStringDictionary(java.lang.String key, java.util.Map<java.lang.String, java.lang.String> def, java.lang.String userId, java.util.Map filterValues)
	{
		java.util.Map<java.lang.String, java.lang.String> value = ((java.util.Map<java.lang.String, java.lang.String>) (com.apptimize.Apptimize._getValue(key, userId, com.apptimize.ABTApptimizeVariableType.Dictionary, com.apptimize.ABTApptimizeVariableType.String, filterValues)) );
		if (( value == null ))
		{
			return def;
		}
		
		return value;
	}
	
	
	/**
	 * Dictionary getter for Boolean values; a null lookup result returns def unchanged.
	 */
	public static java.util.Map<java.lang.String, java.lang.Boolean> getBoolDictionary(java.lang.String key, java.util.Map<java.lang.String, java.lang.Boolean> def, java.lang.String userId, java.util.Map filterValues)
	{
		java.util.Map<java.lang.String, java.lang.Boolean> value = ((java.util.Map<java.lang.String, java.lang.Boolean>) (com.apptimize.Apptimize._getValue(key, userId, com.apptimize.ABTApptimizeVariableType.Dictionary, com.apptimize.ABTApptimizeVariableType.Boolean, filterValues)) );
		if (( value == null ))
		{
			return def;
		}
		
		return value;
	}
	
	
	/**
	 * Dictionary getter for Integer values; a null lookup result returns def unchanged.
	 */
	public static java.util.Map<java.lang.String, java.lang.Integer> getIntDictionary(java.lang.String key, java.util.Map<java.lang.String, java.lang.Integer> def, java.lang.String userId, java.util.Map filterValues)
	{
		java.util.Map<java.lang.String, java.lang.Integer> value = ((java.util.Map<java.lang.String, java.lang.Integer>) (com.apptimize.Apptimize._getValue(key, userId, com.apptimize.ABTApptimizeVariableType.Dictionary, com.apptimize.ABTApptimizeVariableType.Integer, filterValues)) );
		if (( value == null ))
		{
			return def;
		}
		
		return value;
	}
	
	
	/**
	 * Dictionary getter for Double values; a null lookup result returns def unchanged.
	 */
	public static java.util.Map<java.lang.String, java.lang.Double> getDoubleDictionary(java.lang.String key, java.util.Map<java.lang.String, java.lang.Double> def, java.lang.String userId, java.util.Map filterValues)
	{
		java.util.Map<java.lang.String, java.lang.Double> value = ((java.util.Map<java.lang.String, java.lang.Double>) (com.apptimize.Apptimize._getValue(key, userId, com.apptimize.ABTApptimizeVariableType.Dictionary, com.apptimize.ABTApptimizeVariableType.Double, filterValues)) );
		if (( value == null ))
		{
			return def;
		}
		
		return value;
	}
	
	
	/**
	 * Shared lookup behind every typed getter, and it returns null before setup so each getter
	 * falls back to its default. arrayVarType is null for scalar types and names the element type
	 * for Array and Dictionary types. Unlike _getAlterations and _getCodeBlockMethod, this path
	 * does not trigger a metadata update check.
	 */
	public static java.lang.Object _getValue(java.lang.String key, java.lang.String userId, com.apptimize.ABTApptimizeVariableType varType, com.apptimize.ABTApptimizeVariableType arrayVarType, java.util.Map filterValues)
	{
		if (( ! (com.apptimize.Apptimize._isInitialized()) ))
		{
			return null;
		}
		
		haxe.ds.StringMap<java.lang.Object> filterValues_obj = com.apptimize.util.ABTUtilDictionary.nativeObjectToStringMap(filterValues);
		com.apptimize.filter.ABTFilterEnvParams envParams = new com.apptimize.filter.ABTFilterEnvParams(userId, com.apptimize.Apptimize._getApptimizeAnonUserId(), filterValues_obj, com.apptimize.ABTDataStore.getAppKey(), com.apptimize.support.properties.ABTApplicationProperties.sharedInstance());
		return com.apptimize.ABTApptimizeVariable.getValue(envParams, key, varType, arrayVarType);
	}
	
	
	/**
	 * There is no _isInitialized check. The device id is read once and used both in the
	 * environment and in every VariantInfo, so all entries in one result share the same id.
	 * Entries keep the order of the variants returned by ApptimizeInternal._getVariants.
	 */
	public static java.util.List<com.apptimize.VariantInfo> getVariantInfo(java.lang.String userId, java.util.Map filterValues)
	{
		haxe.root.Array<com.apptimize.VariantInfo> variantInfos = new haxe.root.Array<com.apptimize.VariantInfo>();
		java.lang.String currentDeviceId = com.apptimize.Apptimize._getApptimizeAnonUserId();
		haxe.ds.StringMap<java.lang.Object> filterValues_obj = com.apptimize.util.ABTUtilDictionary.nativeObjectToStringMap(filterValues);
		com.apptimize.filter.ABTFilterEnvParams envParams = new com.apptimize.filter.ABTFilterEnvParams(userId, currentDeviceId, filterValues_obj, com.apptimize.ABTDataStore.getAppKey(), com.apptimize.support.properties.ABTApplicationProperties.sharedInstance());
		haxe.root.Array<com.apptimize.models.ABTVariant> variants = com.apptimize.ApptimizeInternal._getVariants(envParams);
		{
			int index = 0;
			while (( index < variants.length ))
			{
				com.apptimize.models.ABTVariant v = variants.__get(index);
				 ++ index;
				variantInfos.push(com.apptimize.VariantInfo.initWithVariant(v, userId, currentDeviceId));
			}
			
		}
		
		return ((java.util.List) (com.apptimize.util.ABTUtilArray.toNativeArray(variantInfos, com.apptimize.util.ArrayType.VariantInfo)) );
	}
	
	
	/**
	 * Walks the alterations in order and returns a VariantInfo for the first whose key equals
	 * variableName. It returns null when none match, which includes the uninitialized case because
	 * _getAlterations then yields an empty array.
	 */
	public static com.apptimize.VariantInfo _getVariantInfoForAlteration(java.lang.String variableName, java.lang.String userId, haxe.ds.StringMap<java.lang.Object> filterValues)
	{
		java.lang.String currentDeviceId = com.apptimize.Apptimize._getApptimizeAnonUserId();
		{
			int index = 0;
			haxe.root.Array<com.apptimize.models.ABTAlteration> alterations = com.apptimize.Apptimize._getAlterations(userId, filterValues);
			while (( index < alterations.length ))
			{
				com.apptimize.models.ABTAlteration alter = alterations.__get(index);
				 ++ index;
				if (( haxe.lang.Runtime.valEq(alter.getKey(), variableName) ))
				{
					return com.apptimize.VariantInfo.initWithVariant(alter.getVariant(), userId, currentDeviceId);
				}
				
			}
			
		}
		
		return null;
	}
	
	
	/**
	 * Only converts the native filter map into a StringMap before delegating to the alteration
	 * lookup.
	 */
	public static com.apptimize.VariantInfo _getVariantInfoForDynamicVariable(java.lang.String variableName, java.lang.String userId, java.util.Map filterValues)
	{
		haxe.ds.StringMap<java.lang.Object> filterValues_obj = com.apptimize.util.ABTUtilDictionary.nativeObjectToStringMap(filterValues);
		return com.apptimize.Apptimize._getVariantInfoForAlteration(variableName, userId, filterValues_obj);
	}
	
	
	/**
	 * Returns the first variant whose experiment name equals experimentLabel, or null when no
	 * variant matches. As with getVariantInfo, there is no readiness check.
	 */
	public static com.apptimize.VariantInfo _getVariantInfoForExperiment(java.lang.String experimentLabel, java.lang.String userId, java.util.Map filterValues)
	{
		java.lang.String currentDeviceId = com.apptimize.Apptimize._getApptimizeAnonUserId();
		haxe.ds.StringMap<java.lang.Object> filterValues_obj = com.apptimize.util.ABTUtilDictionary.nativeObjectToStringMap(filterValues);
		com.apptimize.filter.ABTFilterEnvParams envParams = new com.apptimize.filter.ABTFilterEnvParams(userId, currentDeviceId, filterValues_obj, com.apptimize.ABTDataStore.getAppKey(), com.apptimize.support.properties.ABTApplicationProperties.sharedInstance());
		{
			int index = 0;
			haxe.root.Array<com.apptimize.models.ABTVariant> variants = com.apptimize.ApptimizeInternal._getVariants(envParams);
			while (( index < variants.length ))
			{
				com.apptimize.models.ABTVariant variant = variants.__get(index);
				 ++ index;
				if (( haxe.lang.Runtime.valEq(variant.getExperimentName(), experimentLabel) ))
				{
					return com.apptimize.VariantInfo.initWithVariant(variant, userId, currentDeviceId);
				}
				
			}
			
		}
		
		return null;
	}
	
	
	/**
	 * Tracking before setup is dropped with a warning. A plain event is recorded by passing null
	 * as the value to generateTrackEvent.
	 */
	public static void track(java.lang.String trackEventKey, java.lang.String userId, java.util.Map filterValues)
	{
		if (( ! (com.apptimize.Apptimize._isInitialized()) ))
		{
			{
				haxe.lang.DynamicObject posInfos = new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.apptimize.Apptimize", "src/apptimize/Apptimize.hx", "track"}, new java.lang.String[]{"lineNumber"}, new double[]{1187});
				com.apptimize.ABTLogger.w("Events can only be tracked after setup() has been called.", posInfos);
			}
			
			return ;
		}
		
		haxe.ds.StringMap<java.lang.Object> filterValues_obj = com.apptimize.util.ABTUtilDictionary.nativeObjectToStringMap(filterValues);
		com.apptimize.filter.ABTFilterEnvParams envParams = new com.apptimize.filter.ABTFilterEnvParams(userId, com.apptimize.Apptimize._getApptimizeAnonUserId(), filterValues_obj, com.apptimize.ABTDataStore.getAppKey(), com.apptimize.support.properties.ABTApplicationProperties.sharedInstance());
		com.apptimize.ApptimizeInternal.generateTrackEvent(envParams, trackEventKey, null);
	}
	
	
	/**
	 * Same readiness guard as track, then the value is passed to generateTrackEvent. A value that
	 * passes neither the double nor the int type check is logged and not recorded.
	 */
	public static void trackValue(java.lang.String trackEventKey, double value, java.lang.String userId, java.util.Map filterValues)
	{
		if (( ! (com.apptimize.Apptimize._isInitialized()) ))
		{
			{
				haxe.lang.DynamicObject posInfos = new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.apptimize.Apptimize", "src/apptimize/Apptimize.hx", "trackValue"}, new java.lang.String[]{"lineNumber"}, new double[]{1226});
				com.apptimize.ABTLogger.w("Events can only be tracked after setup() has been called.", posInfos);
			}
			
			return ;
		}
		
		if (( ( ! (haxe.root.Std.isOfType(value, double.class)) ) && ( ! (haxe.root.Std.isOfType(value, int.class)) ) ))
		{
			{
				haxe.lang.DynamicObject posInfos = new haxe.lang.DynamicObject(new java.lang.String[]{"className", "fileName", "methodName"}, new java.lang.Object[]{"com.apptimize.Apptimize", "src/apptimize/Apptimize.hx", "trackValue"}, new java.lang.String[]{"lineNumber"}, new double[]{1218});
				com.apptimize.ABTLogger.w("trackValue() called with a non-float value. Event not logged.", posInfos);
			}
			
			return ;
		}
		
		haxe.ds.StringMap<java.lang.Object> filterValues_obj = com.apptimize.util.ABTUtilDictionary.nativeObjectToStringMap(filterValues);
		com.apptimize.filter.ABTFilterEnvParams envParams = new com.apptimize.filter.ABTFilterEnvParams(userId, com.apptimize.Apptimize._getApptimizeAnonUserId(), filterValues_obj, com.apptimize.ABTDataStore.getAppKey(), com.apptimize.support.properties.ABTApplicationProperties.sharedInstance());
		com.apptimize.ApptimizeInternal.generateTrackEvent(envParams, trackEventKey, value);
	}
	
	
}
