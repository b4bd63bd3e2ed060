/*
 * Callback with no arguments, invoked once some asynchronous work finishes.
 */
package com.alsavia.ui.common;

public interface AsyncResponse
{
	void processFinish();
}
