/*
 * Carries the result of preparing device contacts for export: the JSON array of contacts, the
 * names of contacts whose emails all failed validation, and whether the task was cancelled. The
 * values are stored as given and never reassigned.
 */
package com.alsavia.ui.contact;

import java.util.List;

import org.json.JSONArray;

public class PrepareExportDeviceContactsResultEvent {
	private final JSONArray       mContacts;
	private final List<String>    mContactsWithInvalidEmail;
	private final boolean         mCancelled;

	public PrepareExportDeviceContactsResultEvent( final JSONArray contacts, final List<String> contactsWithInvalidEmail, final boolean cancelled ){
		mContacts = contacts;
		mContactsWithInvalidEmail = contactsWithInvalidEmail;
		mCancelled = cancelled;
	}

	public JSONArray getContacts(){
		return mContacts;
	}

	public boolean isCancelled(){
		return mCancelled;
	}

	public List<String> getContactsWithInvalidEmail(){
		return mContactsWithInvalidEmail;
	}
}
