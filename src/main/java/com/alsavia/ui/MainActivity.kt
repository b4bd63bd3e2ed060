/*
 * Hosts one tagged main menu fragment in contentFrameLayout and picks the client or agent menu
 * from the current application config. onCreate adds the menu only if none was restored, and
 * closing the branding dialog rebuilds it. Back presses go to the inherited bottom sheet handling
 * first, then to that fragment, then to the default behavior. Activity results are also forwarded
 * to that fragment.
 */
package com.alsavia.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.gms.cast.framework.CastContext
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.alsavia.R
import com.alsavia.ui.common.OnBackPressListener
import com.alsavia.ui.mainmenu.BaseMainMenuFragment
import com.alsavia.ui.mainmenu.MainMenuAgentFragment
import com.alsavia.ui.mainmenu.MainMenuClientFragment
import org.koin.java.KoinJavaComponent

class MainActivity : ListingBottomSheetActivity() {
    override fun getActivityLayout(): Int {
        return R.layout.main_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager has already restored the tagged fragment, so
        // replacing it here would discard that fragment's state.
        if (supportFragmentManager.findFragmentByTag(TAB_CONTENT_FRAG_TAG) == null) {
            loadMainMenuFragment()
        }

        initCasting()
    }

    private fun initCasting() {
        // Any exception from getting the shared CastContext is discarded, so onCreate completes
        // either way.
        try {
            CastContext.getSharedInstance(this)
        } catch (e: Exception) {}
    }

    private fun getMainMenuFragment(): BaseMainMenuFragment {
        val getCurrentApplicationConfigInteractor: GetCurrentApplicationConfigInteractor by KoinJavaComponent.inject(
            GetCurrentApplicationConfigInteractor::class.java
        )
        // isFree true selects MainMenuClientFragment and false selects MainMenuAgentFragment. The
        // config is read on every call, so a reload picks up a changed value.
        return if (getCurrentApplicationConfigInteractor.execute().isFree) {
            MainMenuClientFragment()
        } else {
            MainMenuAgentFragment()
        }
    }

    private fun loadMainMenuFragment() {
        val mainMenuFragment = getMainMenuFragment()
        mainMenuFragment.arguments = intent.extras
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.contentFrameLayout, mainMenuFragment, TAB_CONTENT_FRAG_TAG)
            .commitNowAllowingStateLoss()
    }

    override fun onBrandingChangeDialogClosed() {
        loadMainMenuFragment()
    }

    override fun onBackPressed() {
        if (processBottomSheetOnBackPressed()) return
        val fragment = supportFragmentManager.findFragmentByTag(TAB_CONTENT_FRAG_TAG)
        // call this callback to see if the content fragment handles the back press
        (fragment as? OnBackPressListener)?.let {
            if (it.onBackPressed()) return
        }

        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentByTag(TAB_CONTENT_FRAG_TAG)
            ?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val TAB_CONTENT_FRAG_TAG = "main_frag_content"
    }
}
