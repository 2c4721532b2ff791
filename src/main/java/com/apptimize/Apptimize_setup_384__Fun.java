package com.apptimize;

/**
 * The callback that setup hands to ApptimizeInternal._setup: it initializes with its app key.
 */
public class Apptimize_setup_384__Fun extends haxe.lang.Function
{
	public Apptimize_setup_384__Fun(java.lang.String appKey)
	{
		super(0, 0);
		this.appKey = appKey;
	}
	
	
	@Override public java.lang.Object __hx_invoke0_o()
	{
		com.apptimize.Apptimize._initialize(this.appKey);
		return null;
	}
	
	
	public java.lang.String appKey;
	
}
