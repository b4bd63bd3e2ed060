package com.alsavia.ui.mainmenu.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alsavia.data.FacebookAccountConfig;
import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import com.alsavia.ui.MainActivity;
import com.alsavia.ui.contact.AgentApp;
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.socialNetwork.SocialNetworkActivity;
import com.facebook.FacebookActivity;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.garvanor.AppNavicaAgent;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Job 98: a member with Facebook auto-posts sets them up from the More menu's social networks. An account not connected
 * (khaddad) signs in with Facebook first, which hands over to Facebook's own screen; a connected one (nbouchard) opens
 * on the publication settings.
 */
@RunWith(AppRunner.class)
@Config(application = AppNavicaAgent.class)
public class SocialNetworkTest {
    @After public void tearDown() { AppDriver.stop(); }

    private static AppDriver openSocialNetworks(String usercode, String password) throws Exception {
        AppDriver app = AgentApp.signIn(1, usercode, password);
        while (!(app.current() instanceof MainActivity)) app.back();
        app.clickText("More");
        app.clickText("Social networks");
        return app;
    }

    @Test public void anAccountNotConnectedSignsInWithFacebookFirst() throws Exception {
        AppDriver app = openSocialNetworks("khaddad", "Password4");
        app.click("continueButton");
        assertTrue(app.screen(), app.current() instanceof FacebookActivity);
        LoginClient.Request request = app.current().getIntent().getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        assertTrue(request.getPermissions().toString(), request.getPermissions().containsAll(List.of("pages_show_list", "pages_read_engagement", "pages_manage_posts")));
    }

    @Test public void aConnectedAccountOpensOnThePublicationSettings() throws Exception {
        AppDriver app = openSocialNetworks("nbouchard", "Password5");
        String screen = app.screen();
        assertTrue(screen, app.current() instanceof SocialNetworkActivity && screen.contains("titleTextView: New listings") && !screen.contains("-- dialog"));
        List<FacebookAccountConfig> pages = ((SocialNetworkActivity) app.current()).getFacebookConfig().getPagesAccountConfig();
        assertEquals("Nadia Bouchard Courtier, Condos du Plateau", pages.stream().map(FacebookAccountConfig::getName).collect(Collectors.joining(", ")));
    }
}
