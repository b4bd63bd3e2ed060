package com.alsavia.ui.mainmenu.tabcontent.settingsmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quanelor.data.LabelKey
import com.alsavia.DefaultApp
import com.alsavia.R
import com.alsavia.databinding.MoreSupportFragBinding
import com.alsavia.firebase.analytics.ScreenNameUtil
import com.alsavia.ui.common.BaseNavigationFragment
import com.alsavia.ui.utils.IntentUtil
import com.alsavia.ui.utils.UIUtil

/**
 * Technical support: the board's support phone (with a button that dials it, shown only when the
 * board has one), its opening hours and a button to write to the support.
 */
class SupportFragment : BaseNavigationFragment() {

    private lateinit var binding: MoreSupportFragBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MoreSupportFragBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.weAreHereTextView.text =
            UIUtil.getLabelOrLocalString(resources, LabelKey.SUPPORT_LABEL_WE_ARE_HERE, R.string.support_we_are_here)

        val openingHours =
            UIUtil.getLabelOrLocalString(resources, LabelKey.SUPPORT_LABEL_OPENING_HOURS, R.string.support_opening_hours)
        binding.businessHoursTextView.text = openingHours
        binding.businessHoursTextView.visibility = if (openingHours.isBlank()) View.GONE else View.VISIBLE

        val supportPhone = DefaultApp.getSupportPhone()
        if (supportPhone.isNullOrBlank()) {
            binding.phoneNumberTextView.visibility = View.GONE
            binding.callUsButton.visibility = View.GONE
        } else {
            binding.phoneNumberTextView.text = supportPhone
            binding.callUsButton.text =
                UIUtil.getLabelOrLocalString(resources, LabelKey.SUPPORT_BUTTON_CALL_US, R.string.support_call_us)
            binding.callUsButton.setOnClickListener { startActivity(IntentUtil.getTelIntent(supportPhone)) }
        }

        binding.sendFeedbackButton.text =
            UIUtil.getLabelOrLocalString(resources, LabelKey.SUPPORT_BUTTON_SEND_FEEDBACK, R.string.more_menu_item_send_feedback)
        binding.sendFeedbackButton.setOnClickListener { IntentUtil.openSupportComposeEmail(activity) }
    }

    override fun onResume() {
        super.onResume()
        val baseAppCompatActivity = UIUtil.getBaseAppCompatActivity(activity)
        UIUtil.setActionBarTitle(
            activity,
            UIUtil.getLabelOrLocalString(resources, LabelKey.BUTTON_SUPPORT, R.string.more_menu_item_support)
        )
        baseAppCompatActivity.setCurrentScreenName(ScreenNameUtil.TrackedScreen.SUPPORT.screenName)
    }

    companion object {
        @JvmStatic
        fun newInstance() = SupportFragment()
    }
}
