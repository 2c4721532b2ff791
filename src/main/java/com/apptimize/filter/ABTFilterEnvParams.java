package com.apptimize.filter;

/**
 * What one read knows of its user: the ids, the caller's filter values, the app key and the
 * application properties.
 */
public class ABTFilterEnvParams extends haxe.lang.HxObject
{
	public ABTFilterEnvParams(java.lang.String userId, java.lang.String anonUserId, haxe.ds.StringMap<java.lang.Object> filterValues, java.lang.String appKey, com.apptimize.support.properties.ABTApplicationProperties applicationProperties)
	{
		this.userId = userId;
		this.anonUserId = anonUserId;
		this.filterValues = filterValues;
		this.appKey = appKey;
		this.applicationProperties = applicationProperties;
	}
	
	
	public java.lang.String userId;
	
	public java.lang.String anonUserId;
	
	public haxe.ds.StringMap<java.lang.Object> filterValues;
	
	public java.lang.String appKey;
	
	public com.apptimize.support.properties.ABTApplicationProperties applicationProperties;
	
	/**
	 * The id that buckets and participations are kept under: userId, else the anonymous id.
	 */
	public java.lang.String participantId()
	{
		return ( (( this.userId == null )) ? (this.anonUserId) : (this.userId) );
	}
	
	
	/**
	 * True when every filter's property, read from filterValues first and then from the
	 * application properties, has the filter's value in its string form.
	 */
	public boolean matches(haxe.root.Array<java.lang.Object> filters)
	{
		int index = 0;
		while (( index < filters.length ))
		{
			java.lang.Object filter = filters.__get(index);
			 ++ index;
			java.lang.String property = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(filter, "property", true));
			java.lang.Object value = this.filterValues.get(property);
			if (( value == null ))
			{
				value = this.applicationProperties.valueForProperty(property);
			}
			
			if (( ( value == null ) || ( ! (haxe.lang.Runtime.valEq(haxe.root.Std.string(value), haxe.root.Std.string(haxe.lang.Runtime.getField(filter, "value", true)))) ) ))
			{
				return false;
			}
			
		}
		
		return true;
	}
	
	
}
