/*
 * Helpers shared by the agent app's tests. signIn starts the web service, launches the app,
 * chooses the agent app, picks a board, signs a member in and moves past the terms, tour and news,
 * returning the driver on the main screen; confirm presses the latest dialog's positive button.
 */
package com.alsavia.ui.contact;

import com.alsavia.testing.AppDriver;
import org.robolectric.shadows.ShadowDialog;

/** The agent tests' helpers, for the agent program (com.garvanor.AppNavicaAgent): sign-in and a dialog's answer. */
public class AgentApp {
    /** Starts the web service and the app, and signs agent1 in from the launcher: the agent app, board, account, terms, tour, news. */
    public static AppDriver signIn() throws Exception {
        // Board 1 with agent1's credentials, the account the agent tests sign in with.
        return signIn(1, "agent1", "secret1");
    }

    /** Signs a member in on the board at that place of the picker (1: B1, 2: B2), past the terms, the tour and the news. */
    public static AppDriver signIn(int board, String usercode, String password) throws Exception {
        AppDriver.startServer();
        AppDriver app = new AppDriver();
        app.launch();
        app.click("selectAgentAppButton");
        app.click("selectProvinceButton");
        // The picker is given the board's position as text, so 2 selects the second board.
        app.pick("boardsPicker", String.valueOf(board));
        app.click("confirmButton");
        app.type("usernameTextInputEditText", usercode);
        app.type("passwordTextInputEditText", password);
        app.click("loginSignInButton");
        app.click("acceptTermsButton");
        app.pastTourAndNews();
        return app;
    }

    /** Answers the open dialog with its positive button. */
    public static void confirm(AppDriver app) {
        // button1 is the id AlertDialog gives its positive button; getLatestDialog is the last
        // dialog shown, so that must be the one to answer.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // Settling lets what the click started run before the test reads the screen.
        app.settle();
    }
}
