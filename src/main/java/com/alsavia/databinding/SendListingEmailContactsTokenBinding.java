/*
 * Binds the send_listing_email_contacts_token layout: a LinearLayout root with one required
 * TextView. bind looks up tokenTextView under the root and either returns a binding holding both
 * views or throws a NullPointerException naming the missing id. The inflate overloads inflate
 * without attaching and then route the root through bind.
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

public final class SendListingEmailContactsTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tokenTextView;

  private SendListingEmailContactsTokenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tokenTextView) {
    this.rootView = rootView;
    this.tokenTextView = tokenTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendListingEmailContactsTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendListingEmailContactsTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is always the token's own LinearLayout; with
    // true, LayoutInflater would return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.send_listing_email_contacts_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendListingEmailContactsTokenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the error path with id still holding the
    // missing view's id, so the message can name it.
    missingId: {
      id = R.id.tokenTextView;
      TextView tokenTextView = ViewBindings.findChildViewById(rootView, id);
      if (tokenTextView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even when the text
      // view is found.
      return new SendListingEmailContactsTokenBinding((LinearLayout) rootView, tokenTextView);
    }
    // getResourceName gives the full name, of the form package:id/entry, which makes the exception
    // message easy to trace back to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
