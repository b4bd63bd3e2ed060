package com.alsavia.ui.mainmenu.tabcontent.settingsmenu.socialNetwork

import android.os.Bundle
import android.text.TextUtils
import com.quanelor.data.LabelKey
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper
import com.alsavia.R
import com.alsavia.data.FacebookConfig
import com.alsavia.network.GetFacebookConfig
import com.alsavia.network.UpdateFacebookConfig
import com.alsavia.ui.common.BaseAppCompatActivity
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.socialNetwork.post.AutoPostFragment
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.socialNetwork.quickconfig.QuickConfigDialogFragment
import com.alsavia.ui.utils.UIUtil

/**
 * Facebook auto-post settings. The Facebook configuration is fetched (getFacebookConfig); with a
 * connected account the publication settings show, otherwise the quick configuration of the
 * pages. Changes are saved with updateFacebookConfig.
 */
class SocialNetworkActivity : BaseAppCompatActivity(), SocialNetworkCommonCallback {

    private var facebookConfig: FacebookConfig? = null
    private var getFacebookConfigRequest: GetFacebookConfig? = null
    private var updateFacebookConfigRequest: UpdateFacebookConfig? = null

    override fun getActivityLayout() = R.layout.toolbar_fragment_activity_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(UIUtil.getLabelOrLocalString(resources, LabelKey.SOCIAL_NETWORK_TITLE, R.string.more_menu_item_social_networks))
        loadFacebookConfig()
    }

    private fun loadFacebookConfig() {
        cancelWebRequest(getFacebookConfigRequest)
        getFacebookConfigRequest = GetFacebookConfig(object : GetFacebookConfig.Response() {
            override fun onResponse(request: GetRequest, config: FacebookConfig) {
                if (request.isCanceled) return
                facebookConfig = config
                val mainAccount = config.mainAccountConfig
                val isConnected = mainAccount != null &&
                    !TextUtils.isEmpty(mainAccount.accessToken) && !TextUtils.isEmpty(mainAccount.uid)
                if (isConnected) {
                    showPublicationSettings()
                } else {
                    QuickConfigDialogFragment.newInstance(this@SocialNetworkActivity)
                        .show(supportFragmentManager, QuickConfigDialogFragment::class.java.name)
                }
            }
        })
        NetworkRequestHelper.getInstance().addToRequestQueue(getFacebookConfigRequest)
    }

    override fun getFacebookConfig(): FacebookConfig? = facebookConfig

    override fun saveFacebookConfig(showPublicationSettings: Boolean) {
        val config = facebookConfig ?: return
        cancelWebRequest(updateFacebookConfigRequest)
        updateFacebookConfigRequest = UpdateFacebookConfig(config, object : UpdateFacebookConfig.Response() {
            override fun onResponse(request: GetRequest) {
                if (!request.isCanceled && showPublicationSettings) {
                    showPublicationSettings()
                }
            }
        })
        NetworkRequestHelper.getInstance().addToRequestQueue(updateFacebookConfigRequest)
    }

    override fun showPublicationSettings() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.contentFrameLayout, AutoPostFragment.newInstance(), AutoPostFragment::class.java.name)
            .commitAllowingStateLoss()
    }

    override fun onDestroy() {
        cancelWebRequest(getFacebookConfigRequest)
        cancelWebRequest(updateFacebookConfigRequest)
        super.onDestroy()
    }
}
