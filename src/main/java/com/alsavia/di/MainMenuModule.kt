/*
 * Registers with Koin a message controller and three main-menu view models, filling most
 * constructor arguments from the graph through get() and building the repositories directly.
 */
package com.alsavia.di

import com.alsavia.repository.ListingRepository
import com.alsavia.repository.UserInfoRepository
import com.alsavia.ui.mainmenu.MainMenuAgentViewModel
import com.alsavia.ui.mainmenu.MainMenuClientViewModel
import com.alsavia.ui.mainmenu.tabcontent.homemenu.HomeMenuViewModel
import com.alsavia.ui.message.WebMessageController
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val mainMenuModule = module {
    // Being a factory, each lookup yields a new controller rather than a shared one.
    factory { WebMessageController() }
    // The repository is constructed here instead of resolved, so each view model instance gets its
    // own copy outside Koin.
    viewModel { MainMenuAgentViewModel(get(), get(), get(), get(), UserInfoRepository()) }
    viewModel { MainMenuClientViewModel(get(), get()) }
    viewModel { HomeMenuViewModel(ListingRepository()) }
}
