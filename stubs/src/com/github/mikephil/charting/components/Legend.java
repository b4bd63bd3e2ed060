// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry here).
// The chart's legend switch. The stand-in chart draws no legend of its own: the app lists the
// slices in a view beside it.
package com.github.mikephil.charting.components;

public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
