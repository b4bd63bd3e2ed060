/*
 * View binding for the quick-config pages row layout, exposing a check box, two text views, a
 * round picture and the row itself. inflate never attaches during inflation; it adds the root to
 * the parent when asked and then calls bind. bind finds four children by id in order and fails
 * with a NullPointerException naming the first id not found. It uses the root itself as rowLayout,
 * so rowLayout and getRoot() return the same view.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SettingsSocialNetworkQuickConfigPagesRowBinding implements ViewBinding {

   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final AppCompatCheckBox isActiveCheckBox;

   @NonNull
   public final TextView nameTextView;

   @NonNull
   public final TextView pageTypeTextView;

   @NonNull
   public final CircleImageView pictureImageView;

   /**
    * Same object as rootView, because bind passes the root for both arguments.
    */
   @NonNull
   public final LinearLayout rowLayout;

   private SettingsSocialNetworkQuickConfigPagesRowBinding(@NonNull LinearLayout rootView,
         @NonNull AppCompatCheckBox isActiveCheckBox, @NonNull TextView nameTextView,
         @NonNull TextView pageTypeTextView, @NonNull CircleImageView pictureImageView,
         @NonNull LinearLayout rowLayout) {
      this.rootView = rootView;
      this.isActiveCheckBox = isActiveCheckBox;
      this.nameTextView = nameTextView;
      this.pageTypeTextView = pageTypeTextView;
      this.pictureImageView = pictureImageView;
      this.rowLayout = rowLayout;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static SettingsSocialNetworkQuickConfigPagesRowBinding inflate(@NonNull LayoutInflater inflater) {
      // Parentless inflation: the row is neither attached nor given container layout parameters.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static SettingsSocialNetworkQuickConfigPagesRowBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is deferred to addView below, while the parent, if any, still supplies layout
      // parameters.
      View root = inflater.inflate(R.layout.settings_social_network_quick_config_pages_row, parent, false);
      // A true attach flag requires a non-null parent.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static SettingsSocialNetworkQuickConfigPagesRowBinding bind(@NonNull View rootView) {
      // Each lookup records its id so the failure message can name the missing view.
      int id;
      // Four lookups run in order. For example, a row missing pageTypeTextView breaks out with id
      // = R.id.pageTypeTextView after the check box and name were found.
      missingId: {
         id = R.id.isActiveCheckBox;
         AppCompatCheckBox isActiveCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
         if (isActiveCheckBox == null) {
            break missingId;
         }

         id = R.id.nameTextView;
         TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (nameTextView == null) {
            break missingId;
         }

         id = R.id.pageTypeTextView;
         TextView pageTypeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (pageTypeTextView == null) {
            break missingId;
         }

         id = R.id.pictureImageView;
         CircleImageView pictureImageView = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
         if (pictureImageView == null) {
            break missingId;
         }

         // No lookup is made for rowLayout, so it can never be the missing view. The cast requires
         // the root to be a LinearLayout.
         LinearLayout rowLayout = (LinearLayout) rootView;

         return new SettingsSocialNetworkQuickConfigPagesRowBinding((LinearLayout) rootView, isActiveCheckBox,
               nameTextView, pageTypeTextView, pictureImageView, rowLayout);
      }
      String missingId = rootView.getResources().getResourceName(id);
      // The message carries the resource name of the first view not found.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
