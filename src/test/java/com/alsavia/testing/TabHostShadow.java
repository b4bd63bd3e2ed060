package com.alsavia.testing;

import android.widget.TabHost;
import android.widget.TabWidget;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTabHost;

/**
 * The host's TabHost answers its tab widget only when it sits directly in an activity's context; a device finds
 * the widget in the host's own views (a fragment's FragmentTabHost, as the advanced search form has).
 */
@Implements(TabHost.class)
public class TabHostShadow extends ShadowTabHost {
    @RealObject private TabHost real;

    @Implementation
    @Override
    protected TabWidget getTabWidget() {
        return real.findViewById(android.R.id.tabs);
    }
}
