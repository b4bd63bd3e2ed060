/*
 * Takes the network away through Robolectric's ConnectivityManager shadow before launch, so the
 * launcher shows its retry button, then puts the same network back and retries into the code
 * screen.
 */
package com.alsavia.ui.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.alsavia.testing.AppDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Started without a network, the launcher shows the network problem; once the network is back, retry goes on. */
@RunWith(RobolectricTestRunner.class)
public class NetworkProblemTest {
    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void withoutANetworkTheLauncherOffersRetry() throws Exception {
        AppDriver.startServer();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved first so that the same object can be restored; setting null
        // leaves the device with no active network.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        AppDriver app = new AppDriver();
        app.launch();
        app.find("retryButton");

        // The network is restored before the retry, so the retry finds it and goes on to the code
        // screen.
        shadowOf(cm).setActiveNetworkInfo(network);
        app.click("retryButton");
        assertTrue(app.screen(), app.screen().contains("loginPublicCodeInfoTextView: Enter the access code"));
    }
}
