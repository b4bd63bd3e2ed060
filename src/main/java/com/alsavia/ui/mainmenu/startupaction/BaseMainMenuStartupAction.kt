/*
 * Serializable base for startup actions; each carries one fixed MainMenuTabKey.
 */
package com.alsavia.ui.mainmenu.startupaction

import com.alsavia.ui.mainmenu.MainMenuTabKey

import java.io.Serializable

abstract class BaseMainMenuStartupAction(val startupTabKey: MainMenuTabKey): Serializable{
}
