package com.alsavia.ui.mainmenu.tabcontent.settingsmenu

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper
import com.alsavia.R
import com.alsavia.databinding.SettingsTermsMainBinding
import com.alsavia.network.GetTerms
import com.alsavia.ui.common.BaseAppCompatActivity
import com.alsavia.ui.common.SettingsHelper

/**
 * The board's terms of use. After a login whose board has terms not yet accepted, the user
 * accepts them (RESULT_OK, the version and text are saved) or declines (RESULT_CANCELED). From
 * the settings (SHOW_TERMS_IN_SETTINGS) the accepted terms are shown to read, with a close button.
 */
class TermsOfUserAgreement : BaseAppCompatActivity() {

    enum class IntentKey {
        SHOW_TERMS_IN_SETTINGS;
        val key = this.name
    }

    private lateinit var binding: SettingsTermsMainBinding
    private var getTermsRequest: GetTerms? = null
    private var termsContent: String = ""
    private var termsVersion: String = ""

    override fun getActivityLayout() = R.layout.settings_terms_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = rootBinding as SettingsTermsMainBinding
        setToolbarTitle(R.string.more_menu_item_terms_user_agreement)

        val showInSettings = intent.getBooleanExtra(IntentKey.SHOW_TERMS_IN_SETTINGS.key, false)
        if (showInSettings) {
            binding.acceptTermsButton.visibility = View.GONE
            binding.declineTermsButton.visibility = View.GONE
            binding.closeButton.visibility = View.VISIBLE
            binding.closeButton.setOnClickListener { finish() }
            val savedContent = SettingsHelper.getTermsContent()
            if (savedContent.isNullOrEmpty()) loadTerms() else showTerms(savedContent)
        } else {
            binding.closeButton.visibility = View.GONE
            binding.acceptTermsButton.visibility = View.VISIBLE
            binding.declineTermsButton.visibility = View.VISIBLE
            // Accepting waits for the terms to be loaded
            binding.acceptTermsButton.isEnabled = false
            binding.acceptTermsButton.setOnClickListener { acceptTerms() }
            binding.declineTermsButton.setOnClickListener { declineTerms() }
            loadTerms()
        }
    }

    private fun loadTerms() {
        getTermsRequest = GetTerms(object : GetTerms.Response() {
            override fun onResponse(request: GetRequest, termsArray: Array<String>) {
                if (request.isCanceled) return
                termsContent = termsArray[0]
                termsVersion = termsArray[1]
                showTerms(termsContent)
                binding.acceptTermsButton.isEnabled = true
            }
        })
        NetworkRequestHelper.getInstance().addToRequestQueue(getTermsRequest)
    }

    private fun showTerms(content: String) {
        binding.touaText.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
    }

    private fun acceptTerms() {
        SettingsHelper.saveAcceptedTerms(termsVersion, termsContent)
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun declineTerms() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onBackPressed() {
        if (!intent.getBooleanExtra(IntentKey.SHOW_TERMS_IN_SETTINGS.key, false)) {
            setResult(Activity.RESULT_CANCELED)
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        cancelWebRequest(getTermsRequest)
        super.onDestroy()
    }
}
