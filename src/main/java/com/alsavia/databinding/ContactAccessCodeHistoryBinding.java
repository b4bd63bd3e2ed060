/*
 * Binds the contact_access_code_history layout, a RelativeLayout row with an indicator ImageView
 * and a title TextView. bind casts the root first and then looks up both children by id. A root of
 * the wrong type therefore fails with ClassCastException before any id check, and a missing child
 * fails with a NullPointerException naming its resource.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;

public final class ContactAccessCodeHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root RelativeLayout itself, also returned by getRoot.
   */
  @NonNull
  public final RelativeLayout defaultRow;

  @NonNull
  public final ImageView defaultRowIndicator;

  @NonNull
  public final TextView defaultRowTitleTextView;

  private ContactAccessCodeHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout defaultRow, @NonNull ImageView defaultRowIndicator,
      @NonNull TextView defaultRowTitleTextView) {
    this.rootView = rootView;
    this.defaultRow = defaultRow;
    this.defaultRowIndicator = defaultRowIndicator;
    this.defaultRowTitleTextView = defaultRowTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactAccessCodeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactAccessCodeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_access_code_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactAccessCodeHistoryBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    missingId: {
      // The cast runs before any lookup; the root serves as both rootView and defaultRow.
      RelativeLayout root = (RelativeLayout) rootView;

      // The id resource is default_row_indicator while the field is defaultRowIndicator; the
      // lookup uses the id as the layout declares it.
      id = R.id.default_row_indicator;
      ImageView defaultRowIndicator = ViewBindings.findChildViewById(rootView, id);
      if (defaultRowIndicator == null) {
        break missingId;
      }

      // If the indicator exists but this TextView does not, id now holds
      // R.id.defaultRowTitleTextView, and that is the name reported.
      id = R.id.defaultRowTitleTextView;
      TextView defaultRowTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (defaultRowTitleTextView == null) {
        break missingId;
      }

      return new ContactAccessCodeHistoryBinding((RelativeLayout) rootView, root,
          defaultRowIndicator, defaultRowTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
