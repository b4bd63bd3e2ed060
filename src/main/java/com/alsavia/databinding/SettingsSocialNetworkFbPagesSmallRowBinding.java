/*
 * Binds a compact page row with a name TextView, a CircleImageView and a HalfCircleImageView under
 * a LinearLayout root. It uses the same three ids as the full page row, but has no likes text,
 * picture container or auto-publish controls. bind resolves the three children in order and
 * throws, naming the first one missing.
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
import com.alsavia.ui.common.component.HalfCircleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SettingsSocialNetworkFbPagesSmallRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final CircleImageView pictureImageView;

  @NonNull
  public final HalfCircleImageView statusImageView;

  private SettingsSocialNetworkFbPagesSmallRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameTextView, @NonNull CircleImageView pictureImageView,
      @NonNull HalfCircleImageView statusImageView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.pictureImageView = pictureImageView;
    this.statusImageView = statusImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSocialNetworkFbPagesSmallRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSocialNetworkFbPagesSmallRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false and the row is added manually, so bind sees the row root; a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.settings_social_network_fb_pages_small_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSocialNetworkFbPagesSmallRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup records its id before searching, so a break leaves id pointing at the view that
    // was absent.
    missingId: {
      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.pictureImageView;
      CircleImageView pictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (pictureImageView == null) {
        break missingId;
      }

      id = R.id.statusImageView;
      HalfCircleImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      // Reached only when all three children were found; the cast requires a LinearLayout root.
      return new SettingsSocialNetworkFbPagesSmallRowBinding((LinearLayout) rootView, nameTextView,
          pictureImageView, statusImageView);
    }
    // Reports the first missing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
