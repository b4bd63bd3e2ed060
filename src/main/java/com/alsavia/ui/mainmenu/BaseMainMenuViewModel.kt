package com.alsavia.ui.mainmenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quanelor.interactor.search.suggestion.IsAutoCompleteSuggestionEnabledInteractor
import com.alsavia.data.WebMessage
import com.alsavia.ui.common.BaseViewModel
import com.alsavia.ui.mainmenu.startupaction.BaseMainMenuStartupAction
import com.alsavia.ui.message.WebMessageController

/**
 * Holds the selected tab and startup action across configuration changes; the fragment's view only
 * reflects them.
 */
open class BaseMainMenuViewModel(
    private val webMessageController: WebMessageController,
    private val isAutoCompleteSuggestionEnabledInteractor: IsAutoCompleteSuggestionEnabledInteractor,
) : BaseViewModel() {

    /** The payload to open the Main Menu at a certain tab or with a certain feature opened */
    var startupAction: BaseMainMenuStartupAction? = null

    /** The web message details to show in the popup **/
    val webMessageList: LiveData<List<WebMessage>> = webMessageController.mWebMessageList as LiveData<List<WebMessage>>

    /** The selected tab on the Main Menu */
    private val selectedTabKey = MutableLiveData<MainMenuTabKey>()

    /** The currently selected tab on the Main Menu */
    val selectedTab: LiveData<MainMenuTabKey>
        get() = selectedTabKey

    /** Updates the main menu with the selected Tab */
    open fun goToTab(key: MainMenuTabKey) {
        // postValue delivers on the main thread later, so calls from any thread are accepted; when
        // several calls come before delivery, only the last key is emitted.
        selectedTabKey.postValue(key)
        // The web message refresh runs on every tab change, including the first tab set at
        // startup.
        webMessageController.refreshWebMessagesIfNeeded()
    }
}
