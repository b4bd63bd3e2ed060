/*
 * Builds a JSON array of device contacts for export on a background thread, posting progress and
 * the final result as events on the shared bus. A null ID list exports every contact that matches
 * the non-empty-name selection, an empty list exports nothing, and any other list limits the query
 * to those contact IDs. getContactToImportCursor supplies a merged cursor over the contacts data
 * table, and doInBackground turns the first row of each lookup key into a JSON object with names.
 * The fetch methods then add phones, the first valid email, up to three addresses and a birthday
 * through further queries keyed by lookup. Names of contacts whose emails all fail validation are
 * collected and sent with the result.
 */
package com.alsavia.ui.contact;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.text.TextUtils;

import com.quanelor.core.DataUtil;
import com.quanelor.data.address.Address;
import com.quanelor.data.importantdate.ImportantDate;
import com.quanelor.data.phone.PhoneNumber;
import com.quanelor.data.phone.PhoneType;
import com.quanelor.remotedatasource.common.mapper.AddressRemoteEntityMapper;
import com.quanelor.remotedatasource.common.mapper.PhoneNumberRemoteEntityMapper;
import com.quanelor.remotedatasource.contact.ImportantDateMapper;
import com.alsavia.data.Contact;
import com.alsavia.ui.common.BusHelper;
import com.alsavia.ui.common.DeviceContactsHelper;
import com.alsavia.ui.utils.UIUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class PrepareExportDeviceContactsTask extends AsyncTask<Void, ProcessDeviceContactsProgressEvent, JSONArray> {
	// The projection to use when querying for contact names
	static final String[] CONTACTS_SUMMARY_PROJECTION = new String[]{
			ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID,
			ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
			ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
			ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
			ContactsContract.CommonDataKinds.StructuredName.LOOKUP_KEY,
			ContactsContract.CommonDataKinds.StructuredName.HAS_PHONE_NUMBER, };


	/**
	 * A null list means all contacts; an empty list makes doInBackground return an empty array at
	 * once.
	 */
	private       List<String> mContactIds;
	/**
	 * Created only once doInBackground reaches the row loop, so it is still null in the result
	 * event when the task returns early for an empty ID list or an empty cursor.
	 */
	private       List<String> mContactsWithInvalidEmail;

	public PrepareExportDeviceContactsTask(){
		this( null );
	}

	public PrepareExportDeviceContactsTask( final List<String> contactIds ){
		mContactIds = contactIds;
	}

	@Override
	protected void onProgressUpdate( final ProcessDeviceContactsProgressEvent... values ){
		// Only the last of the batched values is posted, since it holds the newest progress.
		if( values.length > 0 ){
			BusHelper.getInstance().post( values[values.length - 1] );
		}
	}

	@Override
	protected void onPostExecute( final JSONArray result ){
		BusHelper.getInstance().post( new PrepareExportDeviceContactsResultEvent( result, mContactsWithInvalidEmail, isCancelled() ) );
	}

	@Override
	protected JSONArray doInBackground( final Void... params ){
		// A progress of zero out of a total of zero signals that there is nothing to process.
		if( mContactIds != null && mContactIds.size() == 0 ){
			publishProgress( new ProcessDeviceContactsProgressEvent( 0, 0 ) );
			return new JSONArray();
		}

		// The application Context comes from Koin, so the task is constructed without one.
		final ContentResolver cr = KoinJavaComponent.<Context>inject( Context.class ).getValue().getContentResolver();
		final Cursor contactToImportCursor = getContactToImportCursor( cr );

		final int count = contactToImportCursor.getCount();
		if( count == 0 ){
			publishProgress( new ProcessDeviceContactsProgressEvent( 0, 0 ) );
			contactToImportCursor.close();
			return new JSONArray();
		}
		// Holds the lookup keys already handled; any later row sharing a key is skipped.
		final List<String> importedLookups = new ArrayList<>();

		// Progress is scaled onto 0 to 100. With more than 100 rows, ratio is the number of rows
		// per step: 1000 rows give 10, and every tenth row posts counter/10, so row 500 posts 50.
		// With fewer rows, ratio is the percent per row: 30 rows give 3, and each row posts
		// counter*3. Exactly 100 rows give 1, and the second branch posts on every row.
		final int ratio = count > 100
				? count / 100
				: 100 / count;
		publishProgress( new ProcessDeviceContactsProgressEvent( 0, 100 ) );

		final JSONArray contacts = new JSONArray();
		final int idIdx = contactToImportCursor.getColumnIndex( ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID );
		final int givenNameIdx = contactToImportCursor.getColumnIndex( ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME );
		final int familyNameIdx = contactToImportCursor.getColumnIndex( ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME );
		final int displayIdx = contactToImportCursor.getColumnIndex( ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME );
		final int lookupIdx = contactToImportCursor.getColumnIndex( ContactsContract.CommonDataKinds.StructuredName.LOOKUP_KEY );
		final int phoneCountIdx = contactToImportCursor.getColumnIndex( ContactsContract.CommonDataKinds.StructuredName.HAS_PHONE_NUMBER );

		int counter = 0; // default start counter for beginning
		mContactsWithInvalidEmail = new ArrayList<>( 1 );
		while( contactToImportCursor.moveToNext() ){
			// Cancellation is checked once per row, and a cancelled run returns null instead of a
			// partial array.
			if( isCancelled() ){
				return null;
			}

			final long contactId = contactToImportCursor.getLong( idIdx );
			// The ID list holds strings, so the cursor's long contact ID is converted before the
			// lookup.
			if( mContactIds == null || mContactIds != null && mContactIds.contains( String.valueOf( contactId ) ) ){
				final String lookup = contactToImportCursor.getString( lookupIdx );
				if( !importedLookups.contains( lookup ) ){
					importedLookups.add( lookup );

					// Any exception while building a contact drops only that contact. Its lookup
					// key is already recorded, so later rows with the same key are not retried.
					try{
						final JSONObject contact = new JSONObject();
						contact.put( Contact.DataKey.REMOTE_ID.getKey(), contactId );
						// addToJSONObject passes the flag through unless it stores a value. After
						// these two calls the flag is true when either the given or the family
						// name is non-empty after sanitizing; a contact with only a family name
						// still gives true.
						boolean addSuccessful = addToJSONObject( contact, Contact.DataKey.FIRST_NAME.getKey(), contactToImportCursor.getString( givenNameIdx ), false );
						addSuccessful = addToJSONObject( contact, Contact.DataKey.LAST_NAME.getKey(), contactToImportCursor.getString( familyNameIdx ), addSuccessful );
						if( !addSuccessful ){
							//fallback to Display name
							addSuccessful = addToJSONObject( contact, Contact.DataKey.LAST_NAME.getKey(), contactToImportCursor.getString( displayIdx ), addSuccessful );
						}

						//only add if we have names
						if( addSuccessful ){
							// HAS_PHONE_NUMBER is read as a string, and only "1" triggers the
							// phone query.
							if( contactToImportCursor.getString( phoneCountIdx ).equalsIgnoreCase( "1" ) ){
								fetchPhones( cr, lookup, contact );
							}
							fetchEmails( cr, lookup, contact );
							fetchAddress( cr, lookup, contact );
							fetchBirthday( cr, lookup, contact );

							if( contact.length() > 1 ){ //the remote id is always present
								contacts.put( contact );
							}
						}
					}
					catch(final Exception ignore){}
				}
			}

			// Every row advances the counter, including rows skipped by the ID filter or as
			// duplicates, so progress follows the cursor position.
			counter++;
			if( count < 100 ){
				publishProgress( new ProcessDeviceContactsProgressEvent( counter * ratio, 100 ) );
			}
			else if( counter % ratio == 0 ){
				publishProgress( new ProcessDeviceContactsProgressEvent( counter / ratio, 100 ) );
			}
		}
		contactToImportCursor.close();
		return contacts;
	}

	/**
	 * Splits the ID list into chunks of at most 500, runs one query per chunk and joins the
	 * cursors with MergeCursor. Example: 1201 IDs give ceil(1201/500) = 3 queries, over the
	 * sublists 0-500, 500-1000 and 1000-1201. Each selection reads as the non-empty-name condition
	 * AND ((contact_id = ?) OR ...), with one placeholder per ID.
	 */
	private Cursor getContactToImportCursor( final ContentResolver cr ){
		final int limit = 500; // maximum number of ids per query

		// without ids a single query over all contacts is made
		final int count = mContactIds == null
				? 1
				: (int) Math.ceil( (float) mContactIds.size() / (float) limit );
		final Cursor[] result = new Cursor[count];

		for( int index = 0; index < count; index++ ){
			// The end index is clamped to the list size, so the last chunk may be shorter than
			// 500.
			final List<String> ids = mContactIds == null
					? null
					: mContactIds.subList( index * limit, (index * limit + limit) > mContactIds.size()
					? mContactIds.size()
					: index * limit + limit );

			final String[] selectionArgs;
			final StringBuilder selection = new StringBuilder( "(" );
			selection.append( DeviceContactsHelper.getSelectionNameNonEmpty( true ) );

			final String columnId = ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID;

			final Uri contactUri = ContactsContract.Data.CONTENT_URI;
			if( ids != null ){
				// The IDs become positional arguments that match, one for one, the placeholders
				// appended below.
				selectionArgs = ids.toArray( new String[ids.size()] );

				selection.append( " AND (" );
				for( int i = 0; i < selectionArgs.length; i++ ){
					if( i != 0 ){
						selection.append( " OR " );
					}

					selection.append( "(" );
					selection.append( columnId );
					selection.append( " = ?)" );
				}
				selection.append( ")" );
			}
			else{
				selectionArgs = null;
			}
			selection.append( ")" );

			result[index] = cr.query( contactUri, CONTACTS_SUMMARY_PROJECTION, selection.toString(), selectionArgs, null );
		}

		return new MergeCursor( result );
	}

	/**
	 * Stores under FIRST_EMAIL only the first email that is non-empty and passes the
	 * multiple-email check. When the contact has emails but none passes, the contact's full name
	 * is added to mContactsWithInvalidEmail instead; a contact with no emails at all is not
	 * listed.
	 */
	private void fetchEmails( final ContentResolver cr, final String lookup, final JSONObject contact ) throws JSONException{
		final List<String> emails = DeviceContactsHelper.getContactEmail( cr, lookup, true );
		if( !DataUtil.isEmpty( emails ) ){
			String combinedEmails = "";
			for( final String e : emails ){
				if( !TextUtils.isEmpty( e ) && UIUtil.isValidMultipleEmails( e ) ){
					combinedEmails = e;
					break;
				}
			}

			if( TextUtils.isEmpty( combinedEmails ) ){
				// Both names are read with optString, which gives null when either key is missing.
				mContactsWithInvalidEmail.add( UIUtil.getFullName( contact.optString( Contact.DataKey.FIRST_NAME.getKey(), null ),
				                                                   contact.optString( Contact.DataKey.LAST_NAME.getKey(), null ) ) );
			}
			else{
				addToJSONObject( contact, Contact.DataKey.FIRST_EMAIL.getKey(), combinedEmails, false );
			}
		}
	}

	/**
	 * Reads the contact's phone rows by lookup key and maps Android types onto PhoneType: home to
	 * Residential, mobile to Cellular, work to Office, either fax type to Fax and anything else to
	 * Other. Rows with a null number are skipped, and PHONES is added only when at least one
	 * number remains.
	 */
	private void fetchPhones( final ContentResolver cr, final String lookup, final JSONObject contact ) throws JSONException{
		final Cursor phones = cr.query( ContactsContract.Data.CONTENT_URI, DeviceContactsHelper.PROJECTION_PHONES, "lookup = ? AND mimetype = 'vnd.android.cursor.item/phone_v2'", new String[]{lookup}, null );
		if( phones.getCount() > 0 ){
			final int phoneTypeCol = phones.getColumnIndex( ContactsContract.CommonDataKinds.Phone.TYPE );
			final int phoneValueCol = phones.getColumnIndex( ContactsContract.CommonDataKinds.Phone.NUMBER );
			final JSONArray contactPhones = new JSONArray();
			while( phones.moveToNext() ){
				final String number = phones.getString( phoneValueCol );
				if( number != null ){
					final int type = phones.getInt( phoneTypeCol );
					final PhoneType phoneType;
					switch( type ){
						case CommonDataKinds.Phone.TYPE_HOME:
							phoneType = new PhoneType.Residential();
							break;
						case CommonDataKinds.Phone.TYPE_MOBILE:
							phoneType = new PhoneType.Cellular();
							break;
						case CommonDataKinds.Phone.TYPE_WORK:
							phoneType = new PhoneType.Office();
							break;
						case CommonDataKinds.Phone.TYPE_FAX_WORK:
						case CommonDataKinds.Phone.TYPE_FAX_HOME:
							phoneType = new PhoneType.Fax();
							break;
						default:
							phoneType = new PhoneType.Other();
					}
					final PhoneNumber phoneNumber = new PhoneNumber( phoneType, "", number, "", "", false );
					contactPhones.put( new PhoneNumberRemoteEntityMapper().toJson( phoneNumber, false ) );
				}
			}

			if( contactPhones.length() > 0 ){
				addArrayToJSONObject( contact, Contact.DataKey.PHONES.getKey(), contactPhones );
			}
		}
		phones.close();
	}

	/**
	 * Collects at most three non-empty addresses. Empty rows do not count toward the limit, so for
	 * a contact whose first row is empty and whose next four are filled, rows two to four are
	 * kept.
	 */
	private void fetchAddress( final ContentResolver cr, final String lookup, final JSONObject contact ) throws JSONException{
		final Cursor addressCursor = cr.query( ContactsContract.Data.CONTENT_URI, DeviceContactsHelper.PROJECTION_ADDRESS, "lookup = ? AND mimetype = 'vnd.android.cursor.item/postal-address_v2'", new String[]{lookup}, null );
		if( addressCursor.getCount() > 0 ){
			final int streetCol = addressCursor.getColumnIndex( CommonDataKinds.StructuredPostal.STREET );
			final int cityCol = addressCursor.getColumnIndex( CommonDataKinds.StructuredPostal.CITY );
			final int stateCol = addressCursor.getColumnIndex( CommonDataKinds.StructuredPostal.REGION );
			final int postalCol = addressCursor.getColumnIndex( CommonDataKinds.StructuredPostal.POSTCODE );
			final int countryCol = addressCursor.getColumnIndex( CommonDataKinds.StructuredPostal.COUNTRY );

			final JSONArray addresses = new JSONArray();
			int addressCount = 0;
			while( addressCursor.moveToNext() ){
				final Address address = new Address( "", addressCursor.getString( streetCol ), "",
				                                     addressCursor.getString( cityCol ), "",
				                                     addressCursor.getString( stateCol ), addressCursor.getString( countryCol ),
				                                     addressCursor.getString( postalCol ), false );

				//add only address that are not empty
				if( !address.isEmpty() ){
					addresses.put( new AddressRemoteEntityMapper().toJson( address ) );
					addressCount++;
				}

				if( addressCount == 3 ){
					break;
				}
			}

			if( addresses.length() > 0 ){
				addArrayToJSONObject( contact, Contact.DataKey.ADDRESSES.getKey(), addresses );
			}
		}
		addressCursor.close();
	}

	/**
	 * Picks one date for IMPORTANT_DATES. The first birthday row whose value parses as a full date
	 * wins, and later birthday rows are ignored. An anniversary row is used only while no date has
	 * been found, so a later parsable birthday can replace it but it never replaces one. Without a
	 * full date, the last birthday string read is parsed without a year, and failing that the
	 * anniversary string is.
	 */
	private void fetchBirthday( final ContentResolver cr, final String lookup, final JSONObject contact ) throws JSONException{
		final Cursor birthdayCursor = cr.query( ContactsContract.Data.CONTENT_URI, DeviceContactsHelper.PROJECTION_BIRTHDAY, "lookup = ? AND mimetype = 'vnd.android.cursor.item/contact_event'", new String[]{lookup}, null );
		final int dateCol = birthdayCursor.getColumnIndex( CommonDataKinds.Event.START_DATE );
		final int eventTypeCol = birthdayCursor.getColumnIndex( CommonDataKinds.Event.TYPE );
		//get birthday value
		Date birthday = null;
		//backup values if no full date is found
		String birthdayWithoutYear = "";
		String birthdayWithoutMonthDay = "";

		boolean foundPreferred = false;
		while( birthdayCursor.moveToNext() ){
			final int eventsId = birthdayCursor.getInt( eventTypeCol );
			if( eventsId == ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY && !foundPreferred ){
				birthdayWithoutYear = birthdayCursor.getString( dateCol );
				final Date birthDate = DeviceContactsHelper.parseContactBirthday( birthdayWithoutYear );
				if( birthDate != null ){
					birthday = birthDate;
					foundPreferred = true;
				}
			}
			else if( eventsId == ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY && birthday == null ){
				birthdayWithoutMonthDay = birthdayCursor.getString( dateCol );
				final Date birthDate = DeviceContactsHelper.parseContactBirthday( birthdayWithoutMonthDay );
				if( birthDate != null ){
					birthday = birthDate;
				}
			}
		}

		if( birthday == null ){
			if( !StringUtils.isEmpty( birthdayWithoutYear ) ){
				birthday = DeviceContactsHelper.parseContactBirthdayWithoutYear( birthdayWithoutYear );
			}

			if( birthday == null && !StringUtils.isEmpty( birthdayWithoutMonthDay ) ){
				birthday = DeviceContactsHelper.parseContactBirthdayWithoutYear( birthdayWithoutMonthDay );
			}
		}

		if( birthday != null ){
			final ImportantDateMapper importantDateMapper = new ImportantDateMapper();
			final ImportantDate importantDate = new ImportantDate( 1, birthday, false, false );
			final JSONArray importantDates = new JSONArray();
			importantDates.put( importantDateMapper.toJSON( importantDate ) );
			addArrayToJSONObject( contact, Contact.DataKey.IMPORTANT_DATES.getKey(), importantDates );
		}
		birthdayCursor.close();
	}

	/**
	 * Stores the sanitized value only when it is non-null and still non-empty after sanitizing,
	 * and returns true in that case; otherwise it returns the flag passed in. Callers chain calls
	 * this way to learn whether any of them stored a value.
	 */
	private static boolean addToJSONObject( final JSONObject originalObject, final String key, String value, boolean addSuccessful ) throws JSONException{
		if( value != null ){
			value = DeviceContactsHelper.sanitizeValue( value );
			if( !TextUtils.isEmpty( value ) ){
				originalObject.put( key, value );
				addSuccessful = true;
			}
		}
		return addSuccessful;
	}

	/**
	 * A null array leaves the object unchanged.
	 */
	private static void addArrayToJSONObject( final JSONObject originalObject, final String key, final JSONArray array ) throws JSONException{
		if( array != null ){
			originalObject.put( key, array );
		}
	}

}
