/*
 * Callback that receives the full VariantInfo for each participation event.
 */
package com.apptimize.events;

public interface OnParticipatedInExperimentListener
{
	void onParticipatedInExperiment(com.apptimize.VariantInfo variantInfo);
	
}
