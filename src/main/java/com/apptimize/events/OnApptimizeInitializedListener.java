/*
 * Single-method callback for the initialized event, usable as a lambda.
 */
package com.apptimize.events;

public interface OnApptimizeInitializedListener
{
	void onApptimizeInitialized();
	
}
