package com.apptimize.util;

public class ABTUtilDictionary extends haxe.lang.HxObject
{
	/**
	 * A java.util.Map becomes a StringMap of its entries and a StringMap stays; anything else,
	 * null or a plain object, gives an empty StringMap.
	 */
	public static haxe.ds.StringMap<java.lang.Object> nativeObjectToStringMap(java.lang.Object object)
	{
		if (( object instanceof haxe.ds.StringMap ))
		{
			return ((haxe.ds.StringMap<java.lang.Object>) (object) );
		}
		
		haxe.ds.StringMap<java.lang.Object> map = new haxe.ds.StringMap<java.lang.Object>();
		if (( object instanceof java.util.Map ))
		{
			for (java.util.Map.Entry<?, ?> entry : ((java.util.Map<?, ?>) (object) ).entrySet())
			{
				map.set(haxe.lang.Runtime.toString(entry.getKey()), entry.getValue());
			}
			
		}
		
		return map;
	}
	
	
}
