/*
 * Single-method callback run when the metadata-updated event is dispatched.
 */
package com.apptimize.events;

public interface OnMetadataUpdatedListener
{
	void onMetadataUpdated();
	
}
