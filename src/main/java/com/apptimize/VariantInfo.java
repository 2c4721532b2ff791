/*
 * Pairs a variant with the ids of the user it was chosen for, and is what participation listeners
 * receive. The experiment and variant getters read straight through to the wrapped ABTVariant. The
 * two user ids are kept exactly as passed, and either may be null.
 */
package com.apptimize;

/**
 * Which variant of which experiment a user gets.
 */
public class VariantInfo extends haxe.lang.HxObject
{
	public static com.apptimize.VariantInfo initWithVariant(com.apptimize.models.ABTVariant variant, java.lang.String userId, java.lang.String anonymousUserId)
	{
		com.apptimize.VariantInfo info = new com.apptimize.VariantInfo();
		info.variant = variant;
		info.userId = userId;
		info.anonymousUserId = anonymousUserId;
		return info;
	}
	
	
	public com.apptimize.models.ABTVariant variant;
	
	public java.lang.String userId;
	
	public java.lang.String anonymousUserId;
	
	public int getExperimentId()
	{
		return this.variant.experimentId;
	}
	
	
	public java.lang.String getExperimentName()
	{
		return this.variant.experimentName;
	}
	
	
	public int getVariantId()
	{
		return this.variant.variantId;
	}
	
	
	public java.lang.String getVariantName()
	{
		return this.variant.variantName;
	}
	
	
	public java.lang.String getUserId()
	{
		return this.userId;
	}
	
	
	public java.lang.String getAnonymousUserId()
	{
		return this.anonymousUserId;
	}
	
	
}
