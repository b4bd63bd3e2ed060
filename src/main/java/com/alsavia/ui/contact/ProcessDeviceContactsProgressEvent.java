/*
 * Holds one progress report; the export task posts (0, 0) when there is nothing to process and a
 * total of 100 otherwise.
 */
package com.alsavia.ui.contact;

public class ProcessDeviceContactsProgressEvent {

	private final int mTotalCount;
	private final int mProgress;

	public ProcessDeviceContactsProgressEvent( final int progress, final int totalCount ){
		mTotalCount = totalCount;
		mProgress = progress;
	}

	public int getProgress(){
		return mProgress;
	}

	public int getTotalCount(){
		return mTotalCount;
	}
}
