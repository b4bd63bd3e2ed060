package com.alsavia.ui.mainmenu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.quanelor.data.search.SearchMode
import com.alsavia.R
import com.alsavia.ui.mainmenu.tabcontent.containers.ContactsMainContainerFragment
import com.alsavia.ui.mainmenu.tabcontent.containers.MessageConversationListContainerFragment
import com.alsavia.ui.mainmenu.tabcontent.homemenu.HomeMenuAgentFragment
import com.alsavia.ui.mainmenu.tabcontent.moremenu.MoreMenuContainerFragment
import com.alsavia.ui.search.results.SearchResultsFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Main menu of the agent app: home, map search, contacts, message conversations and more. The
 * view model is the activity's, shared with the tab contents.
 */
class MainMenuAgentFragment : BaseMainMenuFragment() {

    override val mainMenuViewModel: MainMenuAgentViewModel by sharedViewModel()

    override val menuTabItemList: List<MainMenuTabItem>
        get() = listOf(
            MainMenuTabItem(MainMenuTabKey.MAIN_MENU, getString(R.string.main_menu_tab_home), R.drawable.ic_home),
            MainMenuTabItem(MainMenuTabKey.MAP_SEARCH, getString(R.string.menu_map_search), R.drawable.mainmenu_public_map),
            MainMenuTabItem(MainMenuTabKey.CONTACTS, getString(R.string.contacts_title), R.drawable.ic_members),
            MainMenuTabItem(MainMenuTabKey.MESSAGE_CONVERSATION_LIST, getString(R.string.notes_title), R.drawable.ic_message),
            MainMenuTabItem(MainMenuTabKey.MORE, getString(R.string.more_menu_title), R.drawable.ic_more_horizontal)
        )

    override fun getTabContent(tabKey: MainMenuTabKey): Fragment? = when (tabKey) {
        MainMenuTabKey.MAIN_MENU -> HomeMenuAgentFragment.newInstance()
        MainMenuTabKey.MAP_SEARCH -> SearchResultsFragment.newInstance(SearchMode.MAP)
        MainMenuTabKey.CONTACTS -> ContactsMainContainerFragment()
        MainMenuTabKey.MESSAGE_CONVERSATION_LIST -> MessageConversationListContainerFragment()
        MainMenuTabKey.MORE -> MoreMenuContainerFragment()
        else -> null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainMenuViewModel.newLeadCount.observe(viewLifecycleOwner) { count ->
            count?.let { setBadgeCount(MainMenuTabKey.CONTACTS, it) }
        }
        mainMenuViewModel.unreadMessageCount.observe(viewLifecycleOwner) { count ->
            count?.let { setBadgeCount(MainMenuTabKey.MESSAGE_CONVERSATION_LIST, it) }
        }
    }
}
