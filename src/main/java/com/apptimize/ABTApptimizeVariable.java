package com.apptimize;

public class ABTApptimizeVariable extends haxe.lang.HxObject
{
	/**
	 * The value of the first alteration with this key whose type, and for Array and Dictionary
	 * nested type, is the one asked for, else null. Handing a value out is a participation. A
	 * Dictionary comes back as a java.util.Map whose values are of the nested type (JSON
	 * numbers are made Integer or Double).
	 */
	public static java.lang.Object getValue(com.apptimize.filter.ABTFilterEnvParams envParams, java.lang.String key, com.apptimize.ABTApptimizeVariableType varType, com.apptimize.ABTApptimizeVariableType arrayVarType)
	{
		com.apptimize.ABTDataStore._checkForUpdatedMetadataIfNecessary();
		haxe.root.Array<com.apptimize.models.ABTAlteration> alterations = com.apptimize.ApptimizeInternal._getAlterations(envParams);
		int index = 0;
		while (( index < alterations.length ))
		{
			com.apptimize.models.ABTAlteration alter = alterations.__get(index);
			 ++ index;
			if (( haxe.lang.Runtime.valEq(alter.getKey(), key) && haxe.lang.Runtime.valEq(alter.type, varType.name()) && ( ( arrayVarType == null ) || haxe.lang.Runtime.valEq(alter.nestedType, arrayVarType.name()) ) ))
			{
				com.apptimize.ApptimizeInternal._participate(envParams, alter.getVariant());
				if (( varType != com.apptimize.ABTApptimizeVariableType.Dictionary ))
				{
					return alter.value;
				}
				
				java.util.Map<java.lang.String, java.lang.Object> dictionary = new java.util.HashMap<java.lang.String, java.lang.Object>();
				haxe.root.Array<java.lang.String> fields = haxe.root.Reflect.fields(alter.value);
				int field = 0;
				while (( field < fields.length ))
				{
					java.lang.Object element = haxe.root.Reflect.field(alter.value, fields.__get(field));
					if (( arrayVarType == com.apptimize.ABTApptimizeVariableType.Integer ))
					{
						element = haxe.lang.Runtime.toInt(element);
					}
					else if (( arrayVarType == com.apptimize.ABTApptimizeVariableType.Double ))
					{
						element = haxe.lang.Runtime.toDouble(element);
					}
					
					dictionary.put(fields.__get(field), element);
					 ++ field;
				}
				
				return dictionary;
			}
			
		}
		
		return null;
	}
	
	
}
