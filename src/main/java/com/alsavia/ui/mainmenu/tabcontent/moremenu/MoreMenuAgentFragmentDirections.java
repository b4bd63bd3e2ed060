/*
 * Static factories that each wrap one navigation action id in an argument-less NavDirections. Four
 * of them lead from the more-menu screen to settings, calculator, agent main and support
 * destinations.
 */
package com.alsavia.ui.mainmenu.tabcontent.moremenu;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.alsavia.R;

public class MoreMenuAgentFragmentDirections {
  /**
   * Private so that the class only serves as a holder for the static factories.
   */
  private MoreMenuAgentFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMoreMenuFragmentToSettingNavGraph() {
    return new ActionOnlyNavDirections(R.id.actionMoreMenuFragmentToSettingNavGraph);
  }

  @NonNull
  public static NavDirections actionMoreMenuFragmentToCalculatorFragment() {
    return new ActionOnlyNavDirections(R.id.actionMoreMenuFragmentToCalculatorFragment);
  }

  @NonNull
  public static NavDirections actionMoreMenuFragmentToAgentMainFragment() {
    return new ActionOnlyNavDirections(R.id.actionMoreMenuFragmentToAgentMainFragment);
  }

  @NonNull
  public static NavDirections actionMoreMenuFragmentToSupportFragment() {
    return new ActionOnlyNavDirections(R.id.actionMoreMenuFragmentToSupportFragment);
  }
}
