package com.alsavia.ui.contact;

import com.alsavia.testing.AppDriver;
import com.alsavia.ui.message.WebMessageActivity;
import org.robolectric.shadows.ShadowDialog;

/** The agent tests' helpers, for the agent program (com.garvanor.AppNavicaAgent): sign-in and a dialog's answer. */
public class AgentApp {
    /** Starts the web service and the app, and signs agent1 in from the launcher: the agent app, board, account, terms, tour, news. */
    public static AppDriver signIn() throws Exception {
        AppDriver.startServer();
        AppDriver app = new AppDriver();
        app.launch();
        app.click("selectAgentAppButton");
        app.click("selectProvinceButton");
        app.pick("boardsPicker", "1");
        app.click("confirmButton");
        app.type("usernameTextInputEditText", "agent1");
        app.type("passwordTextInputEditText", "secret1");
        app.click("loginSignInButton");
        app.click("acceptTermsButton");
        while (app.current() instanceof WebMessageActivity || app.current() instanceof com.alsavia.ui.viewtour.ViewTourActivity) app.back();
        return app;
    }

    /** Answers the open dialog with its positive button. */
    public static void confirm(AppDriver app) {
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        app.settle();
    }
}
