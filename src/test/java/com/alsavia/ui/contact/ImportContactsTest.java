/*
 * Fills the AddressBook provider with one device contact made of three data rows, grants
 * READ_CONTACTS, signs agent1 in and imports that contact from the Contacts tab. The test then
 * checks that the imported profile shows the contact's phone and email. The provider is installed
 * for ContactsContract.AUTHORITY before any row is added, so the inserts and the app's contact
 * queries reach it.
 */
package com.alsavia.ui.contact;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import com.alsavia.ui.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import com.garvanor.AppNavicaAgent;
import org.robolectric.annotation.Config;

/** Contacts of the device's address book are imported into the agent's contacts. */
@RunWith(AppRunner.class)
@Config(application = AppNavicaAgent.class)
public class ImportContactsTest {
    @After public void tearDown() { AppDriver.stop(); }

    /**
     * Every row shares contact_id 7, the lookup key and the display name, so the provider's
     * contacts view collapses them to one contact; only the mimetype and data columns differ.
     */
    private static void addRow(String mimetype, String data1, String data2, String data3) {
        ContentValues row = new ContentValues();
        row.put("contact_id", 7);
        row.put("lookup", "ann-lee-7");
        row.put("display_name", "Ann Lee");
        row.put("has_phone_number", "1");
        row.put("mimetype", mimetype);
        row.put("data1", data1);
        row.put("data2", data2);
        row.put("data3", data3);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        resolver.insert(ContactsContract.Data.CONTENT_URI, row);
    }

    @Test public void deviceContactIsImported() throws Exception {
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        addRow(CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "Ann Lee", "Ann", "Lee");
        // data2 holds the phone type as text, here Phone.TYPE_MOBILE.
        addRow(CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "514-555-0177", String.valueOf(CommonDataKinds.Phone.TYPE_MOBILE), null);
        addRow(CommonDataKinds.Email.CONTENT_ITEM_TYPE, "ann.lee@mail.example", null, null);
        // Granted before the app starts, so the import does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        AppDriver app = AgentApp.signIn();
        app.clickText("Contacts");
        while (!(app.current() instanceof MainActivity)) app.back();
        // The contact's name is tapped twice: once in the import list before menu_select, and once
        // in the contacts list afterwards to open it.
        app.click("importFloatingActionMenu");
        app.clickText("Ann Lee");
        app.click("menu_select");
        app.clickText("Ann Lee");
        String screen = app.screen();
        assertTrue(screen, screen.contains("514-555-0177") && screen.contains("ann.lee@mail.example"));
    }
}
