/*
 * Binds the common_toolbar_searchable layout: a MaterialToolbar root holding a SearchView child.
 * Inflation hands the new view to bind, which requires the SearchView by id before casting the
 * root, and reports a missing id through a NullPointerException.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.alsavia.R;

public final class CommonToolbarSearchableBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  /**
   * Found by id among the toolbar's descendants; never null once bound.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final MaterialToolbar toolbar;

  private CommonToolbarSearchableBinding(@NonNull MaterialToolbar rootView,
      @NonNull SearchView searchView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToolbarSearchableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToolbarSearchableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the toolbar root; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.common_toolbar_searchable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToolbarSearchableBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    // Breaking out skips construction; with the SearchView missing, id stays R.id.searchView and
    // its resource name goes into the exception message.
    missingId: {
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that lacks the SearchView reports the missing
      // id rather than a ClassCastException, whatever its type.
      MaterialToolbar toolbar = (MaterialToolbar) rootView;

      return new CommonToolbarSearchableBinding((MaterialToolbar) rootView, searchView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
