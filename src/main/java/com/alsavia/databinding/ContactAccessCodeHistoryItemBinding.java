/*
 * Binds the contact_access_code_history_item layout: a LinearLayout root with a label and a second
 * TextView. bind requires labelTextView, casts the root into row, then requires textInputEditText,
 * and builds the binding only when both are found; otherwise the last id tried is named in a
 * NullPointerException.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;

public final class ContactAccessCodeHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelTextView;

  /**
   * The root LinearLayout, same instance as rootView.
   */
  @NonNull
  public final LinearLayout row;

  /**
   * Typed as a plain TextView, so only TextView methods are reachable through this field.
   */
  @NonNull
  public final TextView textInputEditText;

  private ContactAccessCodeHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelTextView, @NonNull LinearLayout row,
      @NonNull TextView textInputEditText) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
    this.row = row;
    this.textInputEditText = textInputEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactAccessCodeHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactAccessCodeHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, and the explicit addView keeps the returned view the layout
    // root; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.contact_access_code_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactAccessCodeHistoryItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // Placed after the label lookup, so a missing label is reported even when the root is not a
      // LinearLayout.
      LinearLayout row = (LinearLayout) rootView;

      id = R.id.textInputEditText;
      TextView textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      return new ContactAccessCodeHistoryItemBinding((LinearLayout) rootView, labelTextView, row,
          textInputEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
