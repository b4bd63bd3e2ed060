/*
 * Static factories that each wrap one navigation action id in an argument-less NavDirections.
 * Calculator, agent main and support use the same action ids as the agent-side directions class,
 * and push config and preferences are reached only from here.
 */
package com.alsavia.ui.mainmenu.tabcontent.moremenu;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.alsavia.R;

public class MoreMenuClientFragmentDirections {
  /**
   * Private so that the class only serves as a holder for the static factories.
   */
  private MoreMenuClientFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMoreMenuFragmentToCalculatorFragment() {
    return new ActionOnlyNavDirections(R.id.actionMoreMenuFragmentToCalculatorFragment);
  }

  @NonNull
  public static NavDirections actionMoreMenuFragmentToAgentMainFragment() {
    return new ActionOnlyNavDirections(R.id.actionMoreMenuFragmentToAgentMainFragment);
  }

  /**
   * Both this action and the one below carry no arguments, so the target screens read whatever
   * state they need themselves.
   */
  @NonNull
  public static NavDirections actionMoreMenuFragmentToPushConfigFragment() {
    return new ActionOnlyNavDirections(R.id.actionMoreMenuFragmentToPushConfigFragment);
  }

  @NonNull
  public static NavDirections actionMoreMenuFragmentToPreferencesFragment() {
    return new ActionOnlyNavDirections(R.id.actionMoreMenuFragmentToPreferencesFragment);
  }

  @NonNull
  public static NavDirections actionMoreMenuFragmentToSupportFragment() {
    return new ActionOnlyNavDirections(R.id.actionMoreMenuFragmentToSupportFragment);
  }
}
