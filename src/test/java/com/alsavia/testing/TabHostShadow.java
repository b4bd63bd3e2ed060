/*
 * Adjusts Robolectric's ShadowTabHost for forms that nest a TabHost inside a fragment.
 * getTabWidget looks the widget up among the host's own views, and setCurrentTabByTag passes a
 * choice on to the stock shadow only for a known tab that is not already current.
 */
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
 * Robolectric's TabHost also tells its listener of every tab choice, even of the current tab, which a device does not.
 */
@Implements(TabHost.class)
public class TabHostShadow extends ShadowTabHost {
    @RealObject private TabHost real;

    @Implementation
    @Override
    protected TabWidget getTabWidget() {
        // android.R.id.tabs is the id a TabHost layout gives its TabWidget; the lookup gives null
        // when the host holds no such view.
        return real.findViewById(android.R.id.tabs);
    }

    /** As on a device, choosing the tab that is already current (or no tab) tells no listener; the form's listener clears criteria. */
    @Implementation
    @Override
    protected void setCurrentTabByTag(String tag) {
        // getSpecByTag is checked first, so an unknown tag stops here before the comparison with
        // the current tag.
        if (getSpecByTag(tag) != null && !tag.equals(getCurrentTabTag())) super.setCurrentTabByTag(tag);
    }
}
