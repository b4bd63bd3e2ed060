/*
 * Holds a single process-wide Otto event bus behind a static accessor.
 */
package com.alsavia.ui.common;

import com.squareup.otto.Bus;

public class BusHelper {
	private static final Bus BUS = new Bus();
	
	public static Bus getInstance() {
		return BUS;
	}
	
}
