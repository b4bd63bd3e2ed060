/*
 * Checks the update prompt that login shows for an old install: each test first writes a version
 * name into the package manager's record of the installed app, then signs in with a contact's code
 * and reads the prompt, which keeps ProspectsLogin in front. installed must run before
 * signInWithAccessCode, because the version is compared during that login.
 */
package com.alsavia.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import com.alsavia.testing.AppDriver;
import com.alsavia.ui.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The web service's reference values name the app's current and minimum versions (1.1.0 and 1.0.0 in its
 * seed); an installed app below them is asked to update, from the launcher of the client app.
 */
@RunWith(RobolectricTestRunner.class)
public class AppVersionTest {
    @After
    public void tearDown() {
        AppDriver.stop();
    }

    /** The version name the device's package manager reports for the installed app. */
    private static void installed(String versionName) {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's package manager shadow lets the installed package's record be changed in
        // place, before the app reads its own version name.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
    }

    @Test
    public void belowTheMinimumVersionOnlyUpdatingToTheStoreIsOffered() throws Exception {
        // 0.9.2 is below the minimum 1.0.0, so the prompt cannot be passed over: close is shown
        // and ignore is hidden.
        installed("0.9.2");
        AppDriver app = AppDriver.signInWithAccessCode("JANE101");
        assertTrue(app.current() instanceof ProspectsLogin);
        assertEquals(View.VISIBLE, app.find("closeButton").getVisibility());
        assertEquals(View.GONE, app.find("ignoreButton").getVisibility());
        app.click("updateButton");
        assertEquals(Intent.ACTION_VIEW, app.outside.getAction());
        // Update sends a VIEW intent for the store's details page of the package id, which outside
        // holds.
        assertEquals("market://details?id=com.alsavia", app.outside.getDataString());
    }

    @Test
    public void belowTheCurrentVersionTheUpdateMayBeIgnored() throws Exception {
        // 1.0.4 meets the minimum 1.0.0 but is below the current 1.1.0, so close is hidden, ignore
        // is offered, and ignoring goes on into the app.
        installed("1.0.4");
        AppDriver app = AppDriver.signInWithAccessCode("JANE101");
        assertTrue(app.current() instanceof ProspectsLogin);
        assertEquals(View.GONE, app.find("closeButton").getVisibility());
        app.click("ignoreButton");
        app.pastTourAndNews();
        assertTrue(app.current() instanceof MainActivity);
    }
}
