/*
 * Sets the toolbar title, then loads either the given HTML or a URL into the WebView, with the
 * progress bar visible until a page finishes. After each finished page, a script sets the src of
 * every page image whose id is a key of the IMAGES_URLS map.
 */
package com.alsavia.ui.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alsavia.databinding.WebMainBinding
import com.alsavia.ui.common.BaseAppCompatActivity
import org.json.JSONObject

/**
 * Shows a web page under a toolbar titled TITLE: the page at URL (with the HEADERS given), or the
 * HTML of CONTENT (or of URL, when that is no address). IMAGES_URLS maps the id of an image of the page to the address it must show
 * (a local picture, for example), set once the page is loaded. The extras are named by the key
 * names.
 */
class WebActivity : BaseAppCompatActivity() {

    enum class IntentKey {
        TITLE,
        URL,
        CONTENT,
        IMAGES_URLS,
        HEADERS
    }

    private lateinit var binding: WebMainBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        intent.getStringExtra(IntentKey.TITLE.name)?.let { setToolbarTitle(it) }

        // Null when the extra is missing or is not a map; then no image is replaced.
        @Suppress("UNCHECKED_CAST")
        val imagesUrls = intent.getSerializableExtra(IntentKey.IMAGES_URLS.name) as? Map<String, String>
        binding.webWebView.settings.javaScriptEnabled = true
        // Lets file URLs load in the WebView, such as a local picture set as an image src.
        binding.webWebView.settings.allowFileAccess = true
        binding.webWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBarLoading.visibility = View.GONE
                // Runs for every finished page, including pages reached by links or Back.
                // JSONObject.quote turns the id and the address into quoted script strings, so a
                // quote inside them can't end the string early; an id with no element is skipped
                // by if(e).
                imagesUrls?.forEach { (id, imageUrl) ->
                    view.evaluateJavascript(
                        "var e=document.getElementById(${JSONObject.quote(id)});if(e){e.src=${JSONObject.quote(imageUrl)};}",
                        null
                    )
                }
            }
        }

        val url = intent.getStringExtra(IntentKey.URL.name)
        // The branding's listing preview passes its page's HTML as URL: what is no address is HTML.
        val content = intent.getStringExtra(IntentKey.CONTENT.name) ?: url?.takeUnless { URLUtil.isValidUrl(it) }
        binding.progressBarLoading.visibility = View.VISIBLE
        // CONTENT wins; otherwise a URL that fails isValidUrl, such as text starting with
        // "<html>", is shown as HTML, and a valid address is loaded as a page.
        if (content != null) {
            binding.webWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
        } else if (url != null) {
            // Without the HEADERS extra, no additional headers are sent.
            @Suppress("UNCHECKED_CAST")
            val headers = intent.getSerializableExtra(IntentKey.HEADERS.name) as? Map<String, String>
            binding.webWebView.loadUrl(url, headers ?: emptyMap())
        }
    }

    override fun onBackPressed() {
        // Back walks the page history first and leaves the screen only from the first page.
        if (binding.webWebView.canGoBack()) {
            binding.webWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
