/*
 * Keeps one static slot per listener kind. Each setter replaces the previous listener, and passing
 * null clears it. Each dispatch calls the listeners directly on the caller's thread, so an
 * exception thrown by a listener propagates into the code that fired the event.
 */
package com.apptimize.events;

/**
 * Holds the listeners that callers register and sends them the SDK's events. A listener that is
 * not set is skipped.
 */
public class ABTEventManager extends haxe.lang.HxObject
{
	public static com.apptimize.events.OnParticipationListener onParticipationListener;
	
	public static com.apptimize.events.OnMetadataUpdatedListener onMetadataUpdatedListener;
	
	public static com.apptimize.events.OnApptimizeInitializedListener onApptimizeInitializedListener;
	
	public static com.apptimize.events.OnParticipatedInExperimentListener onParticipatedInExperimentListener;
	
	public static void setOnParticipationCallback(com.apptimize.events.OnParticipationListener callback)
	{
		com.apptimize.events.ABTEventManager.onParticipationListener = callback;
	}
	
	
	public static void setOnMetadataUpdatedCallback(com.apptimize.events.OnMetadataUpdatedListener callback)
	{
		com.apptimize.events.ABTEventManager.onMetadataUpdatedListener = callback;
	}
	
	
	public static void setOnApptimizeInitializedCallback(com.apptimize.events.OnApptimizeInitializedListener callback)
	{
		com.apptimize.events.ABTEventManager.onApptimizeInitializedListener = callback;
	}
	
	
	public static void setOnParticipatedInExperimentCallback(com.apptimize.events.OnParticipatedInExperimentListener callback)
	{
		com.apptimize.events.ABTEventManager.onParticipatedInExperimentListener = callback;
	}
	
	
	public static void dispatchOnApptimizeInitialized()
	{
		if (( com.apptimize.events.ABTEventManager.onApptimizeInitializedListener != null ))
		{
			com.apptimize.events.ABTEventManager.onApptimizeInitializedListener.onApptimizeInitialized();
		}
		
	}
	
	
	public static void dispatchOnMetadataUpdated()
	{
		if (( com.apptimize.events.ABTEventManager.onMetadataUpdatedListener != null ))
		{
			com.apptimize.events.ABTEventManager.onMetadataUpdatedListener.onMetadataUpdated();
		}
		
	}
	
	
	/**
	 * A participation reaches two listeners in turn: first the one that takes the whole
	 * VariantInfo, then the one that takes only the experiment and variant names read from that
	 * same info.
	 */
	public static void dispatchOnParticipatedInExperiment(com.apptimize.VariantInfo variantInfo)
	{
		if (( com.apptimize.events.ABTEventManager.onParticipatedInExperimentListener != null ))
		{
			com.apptimize.events.ABTEventManager.onParticipatedInExperimentListener.onParticipatedInExperiment(variantInfo);
		}
		
		// This check is independent of the first one, so either listener, both or neither may be
		// registered.
		if (( com.apptimize.events.ABTEventManager.onParticipationListener != null ))
		{
			com.apptimize.events.ABTEventManager.onParticipationListener.onParticipation(variantInfo.getExperimentName(), variantInfo.getVariantName());
		}
		
	}
	
	
}
