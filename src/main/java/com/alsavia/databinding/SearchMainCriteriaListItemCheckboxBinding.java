/*
 * Binds the search_main_criteria_list_item_checkbox layout: a RelativeLayout root holding a label
 * TextView and a value CheckBox. Both inflate overloads end in bind, which looks up the label and
 * then the checkbox by ID and throws on the first one missing.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;

public final class SearchMainCriteriaListItemCheckboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final CheckBox valueCheckBox;

  private SearchMainCriteriaListItemCheckboxBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView labelTextView, @NonNull CheckBox valueCheckBox) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
    this.valueCheckBox = valueCheckBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMainCriteriaListItemCheckboxBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMainCriteriaListItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here whatever the flag says; the view is added below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.search_main_criteria_list_item_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMainCriteriaListItemCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the last ID searched. If valueCheckBox is missing, the message
    // names R.id.valueCheckBox after the label was found.
    missingId: {
      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.valueCheckBox;
      CheckBox valueCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (valueCheckBox == null) {
        break missingId;
      }

      return new SearchMainCriteriaListItemCheckboxBinding((RelativeLayout) rootView, labelTextView,
          valueCheckBox);
    }
    // Converts the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
