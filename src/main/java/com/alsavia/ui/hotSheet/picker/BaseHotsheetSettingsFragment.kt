/*
 * Records the hotsheet settings screen name with the hosting activity each time a subclass
 * fragment resumes.
 */
package com.alsavia.ui.hotSheet.picker

import com.alsavia.firebase.analytics.ScreenNameUtil
import com.alsavia.ui.common.BaseFragment
import com.alsavia.ui.utils.UIUtil

abstract class BaseHotsheetSettingsFragment : BaseFragment() {
    override fun onResume() {
        super.onResume()
        UIUtil.getBaseAppCompatActivity(requireActivity()).setCurrentScreenName(
            ScreenNameUtil.TrackedScreen.HOTSHEET_SETTINGS.screenName)
    }
}
