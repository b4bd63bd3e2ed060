package com.alsavia.ui.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import com.alsavia.network.error.ServiceErrorObserver;
import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import com.alsavia.ui.MainActivity;
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.TermsOfUserAgreement;
import com.garvanor.AppNavicaAgent;
import com.quanelor.exception.service.WarningException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** A member whose account moved to another board is told once, and the login goes on into the app. */
@RunWith(AppRunner.class)
@Config(application = AppNavicaAgent.class)
public class ServiceErrorDialogTest {
    @After public void tearDown() { AppDriver.stop(); }

    @Test public void anAccountMovedToAnotherBoardIsToldOnceAndGoesOn() throws Exception {
        AppDriver.startServer();
        AppDriver app = new AppDriver();
        app.launch();
        app.click("selectAgentAppButton");
        app.click("selectProvinceButton");
        app.pick("boardsPicker", "1");
        app.click("confirmButton");
        app.type("usernameTextInputEditText", "moved");
        app.type("passwordTextInputEditText", "secret5");
        app.click("loginSignInButton");
        assertTrue(app.screen(), app.screen().contains("message: Your account now belongs to the Quebec City Real Estate Board."));
        app.click("button1");
        // The restarted login signs in as a member of the new board: its terms of use, not the message again.
        assertTrue(app.screen(), app.current() instanceof TermsOfUserAgreement);
        assertFalse(app.screen(), app.screen().contains("now belongs to"));
        app.click("acceptTermsButton"); // the terms of the board the app holds: it goes on into the app
        app.pastTourAndNews();
        assertTrue(app.screen(), app.current() instanceof MainActivity);
    }

    @Test public void aServiceWarningStillShowsWhenTheScreenIsRecreated() throws Exception {
        AppDriver.startServer();
        AppDriver app = new AppDriver();
        FragmentActivity login = (FragmentActivity) app.launch();
        new ServiceErrorObserver(login, login.getSupportFragmentManager(), null).onChanged(new WarningException("", "", "No settings were sent.", ""));
        app.recreate(); // as on a rotation: the system makes the dialog anew
        assertTrue(app.screen(), app.screen().contains("message: No settings were sent."));
    }
}
