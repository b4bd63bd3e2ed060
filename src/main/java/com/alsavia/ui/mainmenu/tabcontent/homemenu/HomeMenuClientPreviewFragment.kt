/*
 * Shows the client home menu as a branding preview. It takes the primary colour, accent colour and
 * header image path from its arguments and falls back to brandingColorProvider for the colours.
 * Menu taps and insta view do nothing here. newInstance should be used so that the arguments
 * exist.
 */
package com.alsavia.ui.mainmenu.tabcontent.homemenu

import android.os.Bundle
import com.alsavia.R
import com.alsavia.ui.utils.ColorUtil
import com.alsavia.ui.utils.UIUtil

/**
 * Preview version of the client home menu.
 */
class HomeMenuClientPreviewFragment : HomeMenuClientFragment() {

    /**
     * Bundle.getInt returns 0 for a missing key rather than null, so the provider colour is used
     * only when there are no arguments at all.
     */
    override fun getBrandingColorAccent(): Int = arguments?.getInt(PREVIEW_ACCENT_COLOR) ?: brandingColorProvider.getAccentColor()

    override fun getHeaderImageLocalPath(): String? = arguments?.getString(PREVIEW_HEADER_IMAGE_LOCAL_PATH)

    override fun onMenuItemSelected(key: HomeMenuItemKey) {}

    override fun isFullBranded(): Boolean = true

    override fun isLinkedToAgentApp(): Boolean = true

    //Insta view is disabled in preview.
    override fun startInstaView() {}

    /**
     * Tints the status bar a darker shade of the preview primary colour and titles the toolbar as
     * a branding preview.
     */
    override fun initToolbar() {
        UIUtil.getBaseAppCompatActivity(requireActivity()).changeStatusBarColor(ColorUtil.getDarkerColor(getBrandingColorPrimary()))
        val toolbar = UIUtil.getBaseAppCompatActivity(requireActivity()).toolbar
        UIUtil.setActionBarTitle(requireActivity(), getString(R.string.branding_preview))
        toolbar.setBackgroundColor(getBrandingColorPrimary())
    }

    private fun getBrandingColorPrimary(): Int = arguments?.getInt(PREVIEW_PRIMARY_COLOR) ?: brandingColorProvider.getPrimaryColor()

    companion object {

        private const val PREVIEW_PRIMARY_COLOR = "preview_primary_color"
        private const val PREVIEW_ACCENT_COLOR = "preview_accent_color"
        private const val PREVIEW_HEADER_IMAGE_LOCAL_PATH = "preview_header_image_local_path"

        // Packs the three preview values into the arguments; a null header path is stored as null
        // and read back as null.
        fun newInstance(previewPrimaryColor: Int, previewAccentColor: Int, previewHeaderImageLocalPath: String?): HomeMenuClientPreviewFragment {
            val fragment = HomeMenuClientPreviewFragment()
            val args = Bundle()
            args.putInt(PREVIEW_PRIMARY_COLOR, previewPrimaryColor)
            args.putInt(PREVIEW_ACCENT_COLOR, previewAccentColor)
            args.putString(PREVIEW_HEADER_IMAGE_LOCAL_PATH, previewHeaderImageLocalPath)
            fragment.arguments = args
            return fragment
        }
    }
}
