package com.alsavia.ui.mainmenu.tabcontent.homemenu

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Uses the host activity as view model owner so that the shared view model is the same instance between fragments.
 */
class HomeMenuClientFragmentSpecialInlinedSharedViewModelDefaultClosure(private val fragment: Fragment) : () -> ViewModelOwner {
    /**
     * requireActivity throws if the fragment is not attached, so this must only run once the
     * fragment has a host activity.
     */
    override fun invoke() = fromActivity(fragment.requireActivity())

    /**
     *  Retrieve [ViewModelOwner] from an activity.
     *  @param activity
     */
    private fun fromActivity(activity: FragmentActivity) = ViewModelOwner.from(activity, activity)
}
