package com.alsavia.ui.login;

import static org.junit.Assert.assertTrue;

import com.alsavia.testing.AppDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 116: an access code already in use on as many devices as it may be is refused with the device limit's dialog. */
@RunWith(RobolectricTestRunner.class)
public class ServiceErrorDialogTest {
    @After public void tearDown() { AppDriver.stop(); }

    @Test public void aCodeUsedOnItsDevicesAlreadyShowsTheDeviceLimit() throws Exception {
        AppDriver.startServer();
        AppDriver app = new AppDriver();
        app.launch();
        app.type("login_public_code_field", "LEMIEUX105");
        app.click("login_public_validate");
        assertTrue(app.screen(), app.screen().contains("alertTitle: Navica\u00ae error no. 1023") && app.screen().contains("message: This account is already used on 1 devices."));
    }
}
