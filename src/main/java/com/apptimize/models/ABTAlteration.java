package com.apptimize.models;

/**
 * One keyed value of a variant. type is an ABTApptimizeVariableType name or "CodeBlock";
 * nestedType is the element type of an Array or Dictionary.
 */
public class ABTAlteration extends haxe.lang.HxObject
{
	public ABTAlteration(java.lang.Object alteration, com.apptimize.models.ABTVariant variant)
	{
		this.key = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(alteration, "key", true));
		this.type = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(alteration, "type", true));
		this.nestedType = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(alteration, "nestedType", false));
		this.value = haxe.lang.Runtime.getField(alteration, "value", true);
		this.variant = variant;
	}
	
	
	public java.lang.String key;
	
	public java.lang.String type;
	
	public java.lang.String nestedType;
	
	public java.lang.Object value;
	
	public com.apptimize.models.ABTVariant variant;
	
	public java.lang.String getKey()
	{
		return this.key;
	}
	
	
	public com.apptimize.models.ABTVariant getVariant()
	{
		return this.variant;
	}
	
	
}
