// Stand-in for comScore analytics (com.comscore:android-analytics, not served by the registry
// here; it reports to comScore's servers): keeps its configuration, whether it was started and
// whether the app is in the foreground, and sends nothing.
package com.comscore;

import android.content.Context;

public final class Analytics {
    private static final Configuration CONFIGURATION = new Configuration();
    private static boolean started;
    private static int foregroundCount;

    private Analytics() {
    }

    public static Configuration getConfiguration() {
        return CONFIGURATION;
    }

    public static synchronized void start(Context context) {
        started = true;
    }

    public static synchronized void notifyEnterForeground() {
        foregroundCount++;
    }

    public static synchronized void notifyExitForeground() {
        foregroundCount = Math.max(0, foregroundCount - 1);
    }
}
