/*
 * Built from one experiment object and one of its variant objects, as parsed from the metadata
 * JSON, copying their ids and names. Each alteration entry is wrapped in an ABTAlteration that
 * points back to this variant, so a looked-up alteration can report which variant a participation
 * belongs to.
 */
package com.apptimize.models;

/**
 * The variant of one experiment in the metadata, with its alterations in order.
 */
public class ABTVariant extends haxe.lang.HxObject
{
	public ABTVariant(java.lang.Object experiment, java.lang.Object variant)
	{
		this.experimentId = haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(experiment, "id", true));
		this.experimentName = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(experiment, "name", true));
		this.variantId = haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(variant, "id", true));
		this.variantName = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(variant, "name", true));
		this.alterations = new haxe.root.Array<com.apptimize.models.ABTAlteration>();
		haxe.root.Array<java.lang.Object> list = ((haxe.root.Array<java.lang.Object>) (haxe.lang.Runtime.getField(variant, "alterations", true)) );
		int index = 0;
		while (( index < list.length ))
		{
			// This is passed before the constructor ends, but every field is already set above,
			// and ABTAlteration only keeps the reference.
			this.alterations.push(new com.apptimize.models.ABTAlteration(list.__get(index), this));
			 ++ index;
		}
		
	}
	
	
	public int experimentId;
	
	public java.lang.String experimentName;
	
	public int variantId;
	
	public java.lang.String variantName;
	
	public haxe.root.Array<com.apptimize.models.ABTAlteration> alterations;
	
	public java.lang.String getExperimentName()
	{
		return this.experimentName;
	}
	
	
}
