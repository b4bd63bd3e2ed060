/*
 * Shows a full-screen WebView, loads the address from the intent and starts one print job of that
 * page when loading finishes. printStarted links the two steps: it blocks a second job and, once
 * set, makes the next onResume close the screen.
 */
package com.alsavia.ui.web

import android.content.Context
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alsavia.ui.common.BaseAppCompatActivity

/**
 * Loads the page at URL_TO_PRINT and hands it to the system print service as PRINT_JOB_NAME.
 */
class PrintWebViewActivity : BaseAppCompatActivity() {

    enum class IntentKey {
        URL_TO_PRINT,
        PRINT_JOB_NAME;
        val key = this.name
    }

    private var printStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(webView)

        val url = intent.getStringExtra(IntentKey.URL_TO_PRINT.key)
        // A missing job name becomes an empty one.
        val jobName = intent.getStringExtra(IntentKey.PRINT_JOB_NAME.key) ?: ""
        // Without a URL there is nothing to print, so the screen closes before anything loads.
        if (url == null) {
            finish()
            return
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, finishedUrl: String?) {
                super.onPageFinished(view, finishedUrl)
                // Set before printing, so that a later onPageFinished, for example after a
                // redirect, does not queue a second job.
                if (!printStarted) {
                    printStarted = true
                    val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager
                    // Default attributes leave the paper size and other choices to the print
                    // dialog.
                    printManager.print(jobName, view.createPrintDocumentAdapter(jobName), PrintAttributes.Builder().build())
                }
            }
        }
        webView.loadUrl(url)
    }

    override fun onResume() {
        super.onResume()
        // Back from the print dialog: the page has been printed (or not) and is no longer needed.
        if (printStarted) finish()
    }
}
