/*
 * Wraps the tab indicator layout: a RelativeLayout root holding a round badge view and a title
 * TextView, which bind finds by id. Both inflate overloads funnel into bind, which returns only
 * when both children exist and otherwise throws with the missing id's resource name.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;
import com.alsavia.ui.common.component.AppRoundBadgeView;

public final class ContactMainTabIndicatorViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppRoundBadgeView badgeTextView;

  @NonNull
  public final TextView titleTextView;

  private ContactMainTabIndicatorViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppRoundBadgeView badgeTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.badgeTextView = badgeTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactMainTabIndicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactMainTabIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the optional addView below is the only attach.
    // A true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.contact_main_tab_indicator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactMainTabIndicatorViewBinding bind(@NonNull View rootView) {
    int id;
    // The badge is checked first, so if both views are absent the message names badgeTextView.
    missingId: {
      id = R.id.badgeTextView;
      AppRoundBadgeView badgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a RelativeLayout.
      return new ContactMainTabIndicatorViewBinding((RelativeLayout) rootView, badgeTextView,
          titleTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
