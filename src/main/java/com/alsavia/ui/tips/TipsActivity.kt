/*
 * Shows tips for buyers and for sellers in two tabs, each backed by a TipsWebFragment. The
 * activity adds one tab per TOPICS entry and passes the topic key as the fragment argument. Each
 * fragment builds the page address from the injected service host, the topic and the current
 * language key, and loads it in a WebView. The screen name is reported on every resume.
 */
package com.alsavia.ui.tips

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.quanelor.interactor.language.GetCurrentLanguageInteractor
import com.quanelor.interactor.urlinteractor.GetBaseHostUrlInteractor
import com.alsavia.R
import com.alsavia.databinding.TipsMainBinding
import com.alsavia.databinding.TipsWebFragBinding
import com.alsavia.firebase.analytics.ScreenNameUtil
import com.alsavia.ui.common.BaseAppCompatActivity
import org.koin.android.ext.android.inject

/**
 * Tips and facts for buyers and for sellers, one tab each. Each tab shows the page
 * "/tips/<topic>" of the service host, in the user's language.
 */
class TipsActivity : BaseAppCompatActivity() {

    private lateinit var binding: TipsMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TipsMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        setToolbarTitle(R.string.tips_title)

        // setup must run before addTab; the tab fragments are placed in the realtabcontent
        // container.
        binding.tipsTabHost.setup(this, supportFragmentManager, R.id.realtabcontent)
        // The topic key serves both as the tab tag and as the fragment argument.
        for ((topic, labelResId) in TOPICS) {
            binding.tipsTabHost.addTab(
                binding.tipsTabHost.newTabSpec(topic).setIndicator(getString(labelResId)),
                TipsWebFragment::class.java,
                Bundle().apply { putString(TipsWebFragment.ARGUMENT_TOPIC, topic) }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so coming back to this screen is also tracked.
        setCurrentScreenName(ScreenNameUtil.TrackedScreen.TIPS_AND_FACTS.screenName)
    }

    companion object {
        /**
         * The tabs appear in this order, and the first is the one open at start.
         */
        private val TOPICS = listOf(
            "buying" to R.string.tips_tab_buying,
            "selling" to R.string.tips_tab_selling
        )
    }
}

/**
 * One tab of the tips: the page of its topic.
 */
class TipsWebFragment : Fragment() {

    private val getBaseHostUrlInteractor: GetBaseHostUrlInteractor by inject()
    private val getCurrentLanguageInteractor: GetCurrentLanguageInteractor by inject()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TipsWebFragBinding.inflate(inflater, container, false)
        // The pages need JavaScript. The plain WebViewClient keeps link navigation inside this
        // WebView instead of handing it to a browser.
        binding.tipsWebView.settings.javaScriptEnabled = true
        binding.tipsWebView.webViewClient = WebViewClient()
        // A missing argument falls back to an empty topic, so a URL is still built.
        val topic = requireArguments().getString(ARGUMENT_TOPIC) ?: ""
        // For a host H, the topic "selling" and the language key K, the result is
        // H/tips/selling?lang=K.
        val url = Uri.parse(getBaseHostUrlInteractor.execute()).buildUpon()
            .appendPath("tips")
            .appendPath(topic)
            .appendQueryParameter("lang", getCurrentLanguageInteractor.execute().key)
            .build()
            .toString()
        binding.tipsWebView.loadUrl(url)
        return binding.root
    }

    companion object {
        const val ARGUMENT_TOPIC = "topic"
    }
}
