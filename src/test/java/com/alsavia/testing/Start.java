package com.alsavia.testing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start command (README): the app under Robolectric against the replacement web service.
 * Steps come from -Dsteps="click login_button; type user_name agent1; show", separated by ';'.
 * Robolectric creates the Application from the manifest; the launcher comes from the manifest too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TabHostShadow.class) // as the advanced search tests have it: the form's FragmentTabHost finds its tab widget
public class Start {
    @Test
    public void run() throws Exception {
        System.out.println("web service at " + AppDriver.startServer());
        AppDriver app = new AppDriver();
        app.launch();
        System.out.print(app.screen());
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isBlank()) continue;
            System.out.println("> " + step.trim());
            app.step(step);
            System.out.print(app.screen());
        }
    }
}
