/*
 * Callback that receives only the experiment and variant names for each participation.
 */
package com.apptimize.events;

public interface OnParticipationListener
{
	void onParticipation(java.lang.String experimentName, java.lang.String variantName);
	
}
