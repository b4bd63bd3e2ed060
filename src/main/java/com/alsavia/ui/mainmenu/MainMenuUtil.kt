/*
 * Derives main-menu flags from SettingsHelper: linked to an agent when either login-info check
 * passes, full-branded only on the public one, and the calculator tab shows exactly when not
 * full-branded.
 */
package com.alsavia.ui.mainmenu

import com.alsavia.ui.common.SettingsHelper

class MainMenuUtil {

    companion object {
        fun isLinkedToAgent(): Boolean {
            return (SettingsHelper.hasCompletePublicLoginInfos() || SettingsHelper.hasCompleteDemiBrandingLoginInfos())
        }

        fun isFullBranded(): Boolean {
            return SettingsHelper.hasCompletePublicLoginInfos()
        }

        fun isCalculatorTabVisible(): Boolean {
            return !isFullBranded()
        }
    }
}
