/*
 * Hosts a JavaScript-enabled WebView that loads the URL from the "matrixEditUrl" argument and
 * checks every finished page. A finished page whose path ends in "/saved" leads it to write that
 * URL into the previous back-stack entry's saved state. It then pops itself, so the screen below
 * reads the result when it resumes.
 */
package com.alsavia.ui.listingInfo.components.listingedit

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.alsavia.databinding.ListingInfoMatrixEditFragmentBinding

/**
 * Edits the listing in Matrix: shows the page of the edit link that the web service gave for the
 * listing (the "matrixEditUrl" argument), with the progress bar until the page has loaded. Once its form is
 * saved, the page leads to its "saved" page: the listing is told so (MATRIX_EDIT_RESULT_SUCCESS_KEY) and shows again.
 */
class ListingInfoMatrixEditFragment : Fragment() {

    private lateinit var binding: ListingInfoMatrixEditFragmentBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListingInfoMatrixEditFragmentBinding.inflate(inflater, container, false)
        binding.matrixEditWebView.settings.javaScriptEnabled = true
        binding.matrixEditWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // Hidden after every finished page, redirects included, and never shown again
                // here, so the bar covers only the first load.
                binding.progressBar.visibility = View.GONE
                // Only the path is tested: "/edit/saved?x=1" matches, while "/edit/saved/" with a
                // trailing slash does not.
                if (url != null && Uri.parse(url).path?.endsWith("/saved") == true) {
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("MATRIX_EDIT_RESULT_SUCCESS_KEY", url)
                    findNavController().popBackStack()
                }
            }
        }
        binding.progressBar.visibility = View.VISIBLE
        // A missing argument loads an empty URL rather than throwing.
        binding.matrixEditWebView.loadUrl(requireArguments().getString("matrixEditUrl") ?: "")
        return binding.root
    }
}
