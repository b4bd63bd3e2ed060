package com.alsavia.ui.mainmenu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.quanelor.data.search.SearchMode
import com.alsavia.R
import com.alsavia.ui.agent.AgentMainFragment
import com.alsavia.ui.calculator.CalculatorFragment
import com.alsavia.ui.mainmenu.tabcontent.containers.AgentInfoContainerFragment
import com.alsavia.ui.mainmenu.tabcontent.containers.MessageListContainerFragment
import com.alsavia.ui.mainmenu.tabcontent.homemenu.HomeMenuClientFragment
import com.alsavia.ui.mainmenu.tabcontent.moremenu.MoreMenuContainerFragment
import com.alsavia.ui.search.results.SearchResultsFragment
import com.alsavia.ui.utils.UIUtil
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Main menu of the client app: home, map search, the agent (mine when linked to one, else the
 * list of agents), messages when linked to the agent as a contact, the calculator otherwise, and
 * more. The view model is the activity's, shared with the tab contents.
 */
class MainMenuClientFragment : BaseMainMenuFragment() {

    override val mainMenuViewModel: MainMenuClientViewModel by sharedViewModel()

    override val menuTabItemList: List<MainMenuTabItem>
        get() = mutableListOf<MainMenuTabItem>().apply {
            add(MainMenuTabItem(MainMenuTabKey.MAIN_MENU, getString(R.string.main_menu_tab_home), R.drawable.ic_home))
            add(MainMenuTabItem(MainMenuTabKey.MAP_SEARCH, getString(R.string.menu_map_search), R.drawable.mainmenu_public_map))
            if (MainMenuUtil.isLinkedToAgent()) {
                add(MainMenuTabItem(MainMenuTabKey.MY_AGENT, getString(R.string.my_agent_title, UIUtil.getAgentString(resources)), R.drawable.mainmenu_public_my_agent))
            } else {
                add(MainMenuTabItem(MainMenuTabKey.AGENT_LIST, getString(R.string.agent_list_public_title, UIUtil.getAgentString(resources)), R.drawable.mainmenu_public_agent))
            }
            if (MainMenuUtil.isFullBranded()) {
                add(MainMenuTabItem(MainMenuTabKey.MESSAGE_LIST, getString(R.string.notes_title), R.drawable.ic_message))
            }
            if (MainMenuUtil.isCalculatorTabVisible()) {
                add(MainMenuTabItem(MainMenuTabKey.CALCULATOR, getString(R.string.calculator_title), R.drawable.ic_calculator))
            }
            add(MainMenuTabItem(MainMenuTabKey.MORE, getString(R.string.more_menu_title), R.drawable.ic_more_horizontal))
        }

    override fun getTabContent(tabKey: MainMenuTabKey): Fragment? = when (tabKey) {
        MainMenuTabKey.MAIN_MENU -> HomeMenuClientFragment.newInstance()
        MainMenuTabKey.MAP_SEARCH -> SearchResultsFragment.newInstance(SearchMode.MAP)
        MainMenuTabKey.MY_AGENT -> AgentInfoContainerFragment.newInstance()
        MainMenuTabKey.AGENT_LIST -> AgentMainFragment.newInstance()
        MainMenuTabKey.MESSAGE_LIST -> MessageListContainerFragment()
        MainMenuTabKey.CALCULATOR -> CalculatorFragment.newInstance()
        MainMenuTabKey.MORE -> MoreMenuContainerFragment()
        else -> null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (MainMenuUtil.isFullBranded()) {
            mainMenuViewModel.unreadMessageCount.observe(viewLifecycleOwner) { count ->
                count?.let { setBadgeCount(MainMenuTabKey.MESSAGE_LIST, it) }
            }
        }
        if (MainMenuUtil.isLinkedToAgent()) {
            mainMenuViewModel.unreadAgentSuggestionCount.observe(viewLifecycleOwner) { count ->
                count?.let { setBadgeCount(MainMenuTabKey.MY_AGENT, it) }
            }
        }
    }
}
