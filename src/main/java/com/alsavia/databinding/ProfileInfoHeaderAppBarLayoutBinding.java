/*
 * Holds typed references to the views of a collapsing profile header: a toolbar, a profile image
 * inside a wrapper layout, and three info lines beside an icon. inflate adds the layout straight
 * into a required parent and then binds against that parent, so the parent itself becomes the
 * root. bind looks up each child by id in a fixed order. It either returns a holder with all nine
 * views or throws, naming the first id it could not find.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.alsavia.R;
import com.alsavia.ui.profile.ProfileImageView;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public final class ProfileInfoHeaderAppBarLayoutBinding implements ViewBinding {
  /**
   * Typed only as View because this is the caller's parent container, not a view the layout
   * defines.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView importantUserInfoImageView;

  @NonNull
  public final LinearLayout importantUserInfoLayout;

  @NonNull
  public final TextView importantUserInfoLine1TextView;

  @NonNull
  public final TextView importantUserInfoLine2TextView;

  @NonNull
  public final TextView importantUserInfoLine3TextView;

  @NonNull
  public final ProfileImageView profileImageView;

  @NonNull
  public final RelativeLayout profileImageViewLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already found.
   */
  private ProfileInfoHeaderAppBarLayoutBinding(@NonNull View rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ImageView importantUserInfoImageView, @NonNull LinearLayout importantUserInfoLayout,
      @NonNull TextView importantUserInfoLine1TextView,
      @NonNull TextView importantUserInfoLine2TextView,
      @NonNull TextView importantUserInfoLine3TextView, @NonNull ProfileImageView profileImageView,
      @NonNull RelativeLayout profileImageViewLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.importantUserInfoImageView = importantUserInfoImageView;
    this.importantUserInfoLayout = importantUserInfoLayout;
    this.importantUserInfoLine1TextView = importantUserInfoLine1TextView;
    this.importantUserInfoLine2TextView = importantUserInfoLine2TextView;
    this.importantUserInfoLine3TextView = importantUserInfoLine3TextView;
    this.profileImageView = profileImageView;
    this.profileImageViewLayout = profileImageViewLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInfoHeaderAppBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because this layout cannot be inflated without a container. A null parent
    // fails here with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the new views. Its return value is
    // ignored because bind works from parent.
    inflater.inflate(R.layout.profile_info_header_app_bar_layout, parent);
    // The lookups run over everything inside parent, not only the views just added, so a view with
    // the same id that parent already holds can be matched.
    return bind(parent);
  }

  @NonNull
  public static ProfileInfoHeaderAppBarLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block. Control reaches the code after the
    // block only when some view is missing.
    missingId: {
      // id is set before each lookup, so after a break it holds the failing id. Example: if only
      // the toolbar is absent, the first eight lookups succeed, id stays R.id.toolbar, and that is
      // the name reported.
      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.importantUserInfoImageView;
      ImageView importantUserInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (importantUserInfoImageView == null) {
        break missingId;
      }

      id = R.id.importantUserInfoLayout;
      LinearLayout importantUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (importantUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.importantUserInfoLine1TextView;
      TextView importantUserInfoLine1TextView = ViewBindings.findChildViewById(rootView, id);
      if (importantUserInfoLine1TextView == null) {
        break missingId;
      }

      id = R.id.importantUserInfoLine2TextView;
      TextView importantUserInfoLine2TextView = ViewBindings.findChildViewById(rootView, id);
      if (importantUserInfoLine2TextView == null) {
        break missingId;
      }

      id = R.id.importantUserInfoLine3TextView;
      TextView importantUserInfoLine3TextView = ViewBindings.findChildViewById(rootView, id);
      if (importantUserInfoLine3TextView == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      // The lookup is generic. A view with this id but of another class fails with
      // ClassCastException at this assignment, not with the missing-view error.
      ProfileImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.profileImageViewLayout;
      RelativeLayout profileImageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileImageViewLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null.
      return new ProfileInfoHeaderAppBarLayoutBinding(rootView, collapsingToolbarLayout,
          importantUserInfoImageView, importantUserInfoLayout, importantUserInfoLine1TextView,
          importantUserInfoLine2TextView, importantUserInfoLine3TextView, profileImageView,
          profileImageViewLayout, toolbar);
    }
    // getResourceName returns the qualified name ("package:type/entry"), which reads better in the
    // message than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
