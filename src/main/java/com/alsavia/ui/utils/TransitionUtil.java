/*
 * Reports whether the device runs API level 22 (Lollipop MR1) or higher.
 */
package com.alsavia.ui.utils;

import android.os.Build;

public class TransitionUtil {

    public static boolean isApiSupportTransition() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

}
