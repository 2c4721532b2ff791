package com.apptimize;

/**
 * The SDK's state (0 not set up, 1 setting up, 2 initialized, 3 ready), the experiments a user
 * sees, participations and tracked events.
 */
public class ApptimizeInternal extends haxe.lang.HxObject
{
	public static int state = 0;
	
	/**
	 * The variant ids each user (userId, else the anonymous id) has participated in.
	 */
	public static haxe.ds.StringMap<java.lang.Object> participations = new haxe.ds.StringMap<java.lang.Object>();
	
	public static boolean _isInitialized()
	{
		return ( com.apptimize.ApptimizeInternal.state >= 2 );
	}
	
	
	public static void setState(int newState)
	{
		com.apptimize.ApptimizeInternal.state = newState;
	}
	
	
	/**
	 * Moves an initialized SDK to ready once the data store has metadata for its app key.
	 */
	public static boolean _trySetReady()
	{
		if (( ( com.apptimize.ApptimizeInternal.state == 2 ) && com.apptimize.ABTDataStore.sharedInstance().hasMetadata(com.apptimize.ABTDataStore.getAppKey()) ))
		{
			com.apptimize.ApptimizeInternal.state = 3;
			return true;
		}
		
		return false;
	}
	
	
	public static void _setup(java.lang.String appKey, java.util.Map options, haxe.lang.Function callback)
	{
		com.apptimize.ApptimizeInternal.state = 1;
		com.apptimize.ABTDataStore.setAppKey(appKey, ( (( options == null )) ? (null) : (haxe.lang.Runtime.toString(options.get("serverUrl"))) ));
		com.apptimize.ABTDataStore.checkForUpdatedMetaData(true);
		callback.__hx_invoke0_o();
	}
	
	
	public static void shutdown()
	{
		if (com.apptimize.ApptimizeInternal._isInitialized())
		{
			com.apptimize.ABTDataStore.sharedInstance().flushTracking();
		}
		
		com.apptimize.ABTDataStore.setAppKey(null, null);
		com.apptimize.ApptimizeInternal.participations = new haxe.ds.StringMap<java.lang.Object>();
		com.apptimize.ApptimizeInternal.state = 0;
	}
	
	
	/**
	 * The user's variant of each experiment whose filters match. The bucket comes from the
	 * experiment id and the user's id; the first variant whose running percent sum exceeds it is
	 * the user's, and past the sum there is none.
	 */
	public static haxe.root.Array<com.apptimize.models.ABTVariant> _getVariants(com.apptimize.filter.ABTFilterEnvParams envParams)
	{
		haxe.root.Array<com.apptimize.models.ABTVariant> variants = new haxe.root.Array<com.apptimize.models.ABTVariant>();
		haxe.root.Array<java.lang.Object> experiments = com.apptimize.ABTDataStore.sharedInstance().experiments;
		int index = 0;
		while (( index < experiments.length ))
		{
			java.lang.Object experiment = experiments.__get(index);
			 ++ index;
			if (( ! (envParams.matches(((haxe.root.Array<java.lang.Object>) (haxe.lang.Runtime.getField(experiment, "filters", true)) ))) ))
			{
				continue;
			}
			
			int bucket = java.lang.Math.floorMod(((haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(experiment, "id", true)) + ":") + envParams.participantId()).hashCode(), 100);
			haxe.root.Array<java.lang.Object> experimentVariants = ((haxe.root.Array<java.lang.Object>) (haxe.lang.Runtime.getField(experiment, "variants", true)) );
			int sum = 0;
			int variant = 0;
			while (( variant < experimentVariants.length ))
			{
				sum += haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(experimentVariants.__get(variant), "percent", true));
				if (( sum > bucket ))
				{
					variants.push(new com.apptimize.models.ABTVariant(experiment, experimentVariants.__get(variant)));
					break;
				}
				
				 ++ variant;
			}
			
		}
		
		return variants;
	}
	
	
	public static haxe.root.Array<com.apptimize.models.ABTAlteration> _getAlterations(com.apptimize.filter.ABTFilterEnvParams envParams)
	{
		haxe.root.Array<com.apptimize.models.ABTAlteration> alterations = new haxe.root.Array<com.apptimize.models.ABTAlteration>();
		haxe.root.Array<com.apptimize.models.ABTVariant> variants = com.apptimize.ApptimizeInternal._getVariants(envParams);
		int index = 0;
		while (( index < variants.length ))
		{
			alterations = alterations.concat(variants.__get(index).alterations);
			 ++ index;
		}
		
		return alterations;
	}
	
	
	/**
	 * The method name of the code block with this key, else null. Handing it out is a
	 * participation.
	 */
	public static java.lang.String _getCodeBlockMethod(com.apptimize.filter.ABTFilterEnvParams envParams, java.lang.String varName)
	{
		haxe.root.Array<com.apptimize.models.ABTAlteration> alterations = com.apptimize.ApptimizeInternal._getAlterations(envParams);
		int index = 0;
		while (( index < alterations.length ))
		{
			com.apptimize.models.ABTAlteration alter = alterations.__get(index);
			 ++ index;
			if (( haxe.lang.Runtime.valEq(alter.getKey(), varName) && haxe.lang.Runtime.valEq(alter.type, "CodeBlock") ))
			{
				com.apptimize.ApptimizeInternal._participate(envParams, alter.getVariant());
				return haxe.lang.Runtime.toString(alter.value);
			}
			
		}
		
		return null;
	}
	
	
	/**
	 * Records the variant for the user; the first time per user and variant the participation
	 * listeners are told.
	 */
	public static void _participate(com.apptimize.filter.ABTFilterEnvParams envParams, com.apptimize.models.ABTVariant variant)
	{
		haxe.root.Array<java.lang.Object> variantIds = com.apptimize.ApptimizeInternal._participatedVariantIds(envParams);
		if (( variantIds.indexOf(variant.variantId, null) < 0 ))
		{
			variantIds.push(variant.variantId);
			com.apptimize.ApptimizeInternal.participations.set(envParams.participantId(), variantIds);
			com.apptimize.events.ABTEventManager.dispatchOnParticipatedInExperiment(com.apptimize.VariantInfo.initWithVariant(variant, envParams.userId, envParams.anonUserId));
		}
		
	}
	
	
	public static haxe.root.Array<java.lang.Object> _participatedVariantIds(com.apptimize.filter.ABTFilterEnvParams envParams)
	{
		java.lang.Object variantIds = com.apptimize.ApptimizeInternal.participations.get(envParams.participantId());
		return ( (( variantIds == null )) ? (new haxe.root.Array<java.lang.Object>()) : (((haxe.root.Array<java.lang.Object>) (variantIds) )) );
	}
	
	
	/**
	 * Queues the event in the data store with the ids of the variants the user has participated
	 * in. value is null for track.
	 */
	public static void generateTrackEvent(com.apptimize.filter.ABTFilterEnvParams envParams, java.lang.String name, java.lang.Double value)
	{
		haxe.ds.StringMap<java.lang.Object> event = new haxe.ds.StringMap<java.lang.Object>();
		event.set("name", name);
		event.set("value", value);
		event.set("userId", envParams.userId);
		event.set("anonymousUserId", envParams.anonUserId);
		event.set("variantIds", com.apptimize.ApptimizeInternal._participatedVariantIds(envParams).copy());
		event.set("timestamp", ((double) (java.lang.System.currentTimeMillis()) ));
		com.apptimize.ABTDataStore.sharedInstance().trackEvents.push(event);
	}
	
	
}
