package com.alsavia.ui.contact;

import android.widget.NumberPicker;
import com.alsavia.DefaultApp;
import com.alsavia.testing.AppDriver;
import com.alsavia.ui.message.WebMessageActivity;
import com.quanelor.data.applicationconfig.ApplicationConfig;
import java.util.Collections;
import java.util.List;
import org.robolectric.shadows.ShadowDialog;

/**
 * The agent app's flavour (its Application, as AppNavicaClient is the client app's, which has no
 * contacts, leads or conversations): members sign in with their board account.
 */
public class AgentApp extends DefaultApp {
    @Override public List<ApplicationConfig> getSupportedApplicationConfigs() { return Collections.singletonList(ApplicationConfig.MLS_TOUCH); }
    @Override public int getVersionCode() { return 2075; }
    @Override public String getOauthIntent() { return null; }

    /** Starts the web service and the app, and signs agent1 in from the launcher: board, account, terms, news. */
    public static AppDriver signIn() throws Exception {
        return signIn(1, "agent1", "secret1");
    }

    /** Signs a member in on the board at that place of the picker (1: B1, 2: B2), past the terms and the news. */
    public static AppDriver signIn(int board, String usercode, String password) throws Exception {
        String url = AppDriver.startServer();
        System.setProperty("mlsTouch.prodBaseHost", url);
        System.setProperty("mlsTouch.preProdBaseHost", url);
        AppDriver app = new AppDriver();
        app.launch();
        app.click("selectProvinceButton");
        ((NumberPicker) app.find("boardsPicker")).setValue(board);
        app.click("confirmButton");
        app.type("usernameTextInputEditText", usercode);
        app.type("passwordTextInputEditText", password);
        app.click("loginSignInButton");
        app.click("acceptTermsButton");
        // The news: the last page closes with back, the others move on with their Next button.
        while (app.current() instanceof WebMessageActivity) {
            android.app.Activity page = app.current();
            app.back();
            if (app.current() == page && !page.isFinishing()) app.clickText("Next");
        }
        return app;
    }

    /** Answers the open dialog with its positive button. */
    public static void confirm(AppDriver app) {
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        app.settle();
    }
}
