package com.alsavia.ui.mainmenu.tabcontent.settingsmenu.socialNetwork

import android.os.Bundle
import android.text.TextUtils
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.quanelor.data.LabelKey
import com.quanelor.interactor.refvalues.facebook.permission.impl.GetFacebookPermissionInteractorImpl
import com.quanelor.interactor.refvalues.facebook.permission.impl.ValidateFacebookTokenPermissionsInteractorImpl
import com.quanelor.refvalues.FacebookPermissionLocalDataSourceImpl
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper
import com.alsavia.R
import com.alsavia.data.FacebookAccountConfig
import com.alsavia.data.FacebookConfig
import com.alsavia.network.GetFacebookConfig
import com.alsavia.network.UpdateFacebookConfig
import com.alsavia.ui.common.BaseAppCompatActivity
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.socialNetwork.post.AutoPostFragment
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.socialNetwork.quickconfig.QuickConfigDialogFragment
import com.alsavia.ui.utils.FacebookUtil
import com.alsavia.ui.utils.UIUtil

/**
 * Facebook auto-post settings. The Facebook configuration is fetched (getFacebookConfig); with a
 * connected account the publication settings show; otherwise the agent signs in with Facebook
 * (the permissions of the reference values), the granted permissions are checked, the account and
 * its pages are loaded and saved, and then the quick configuration of the pages is offered.
 * Changes are saved with updateFacebookConfig.
 */
class SocialNetworkActivity : BaseAppCompatActivity(), SocialNetworkCommonCallback {

    private var facebookConfig: FacebookConfig? = null
    private var getFacebookConfigRequest: GetFacebookConfig? = null
    private var updateFacebookConfigRequest: UpdateFacebookConfig? = null
    private val callbackManager = CallbackManager.Factory.create()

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
                    connectFacebook()
                }
            }
        })
        NetworkRequestHelper.getInstance().addToRequestQueue(getFacebookConfigRequest)
    }

    private fun connectFacebook() {
        // The SDK starts once the app id is known: the board's (reference values), set as each activity starts.
        if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(applicationContext)
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) = loadPages(result.accessToken)

            override fun onCancel() = finish()

            override fun onError(error: FacebookException) = showGraphApiError(FacebookUtil.GraphApiError(error))
        })
        val permissions = GetFacebookPermissionInteractorImpl(FacebookPermissionLocalDataSourceImpl(this)).execute()
        LoginManager.getInstance().logIn(this, callbackManager, permissions)
    }

    private fun loadPages(token: AccessToken) {
        FacebookUtil.getAccessTokenWithPermissions(token.token, token.userId, object : FacebookUtil.GetTokenPermissionsCallback {
            override fun onComplete(accessToken: AccessToken) {
                val config = facebookConfig ?: return
                val validatePermissions = ValidateFacebookTokenPermissionsInteractorImpl(FacebookPermissionLocalDataSourceImpl(this@SocialNetworkActivity))
                if (!validatePermissions.execute(accessToken.permissions.filterNotNull())) {
                    FacebookUtil.showMissingPermissionError(this@SocialNetworkActivity, true) { _, _ -> finish() }
                    return
                }
                FacebookUtil.getUserPages(config, object : FacebookUtil.GetUserPagesCallback {
                    override fun onComplete(mainAccount: FacebookAccountConfig, managedPages: List<FacebookAccountConfig>) {
                        mainAccount.accessToken = accessToken.token
                        config.pagesAccountConfig = managedPages
                        save {
                            QuickConfigDialogFragment.newInstance(this@SocialNetworkActivity)
                                .show(supportFragmentManager, QuickConfigDialogFragment::class.java.name)
                        }
                    }

                    override fun onError(error: FacebookUtil.GraphApiError) = showGraphApiError(error)
                })
            }

            override fun onError(error: FacebookUtil.GraphApiError) = showGraphApiError(error)
        })
    }

    private fun showGraphApiError(error: FacebookUtil.GraphApiError) {
        FacebookUtil.showGeneralGraphApiError(this, error) { _, _ -> finish() }
    }

    override fun getFacebookConfig(): FacebookConfig? = facebookConfig

    override fun saveFacebookConfig(showPublicationSettings: Boolean) {
        save { if (showPublicationSettings) showPublicationSettings() }
    }

    private fun save(onSaved: () -> Unit) {
        val config = facebookConfig ?: return
        cancelWebRequest(updateFacebookConfigRequest)
        updateFacebookConfigRequest = UpdateFacebookConfig(config, object : UpdateFacebookConfig.Response() {
            override fun onResponse(request: GetRequest) {
                if (!request.isCanceled) {
                    onSaved()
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
