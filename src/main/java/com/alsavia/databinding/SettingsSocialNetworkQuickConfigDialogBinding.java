/*
 * View binding for the quick-config dialog layout, whose root is a LinearLayout, exposing seven
 * child views as final fields. inflate always inflates without attaching, adds the root to the
 * parent itself when asked, and then hands the root to bind. bind looks up the children by id in a
 * fixed order and builds the binding only if all seven are found. The first one absent ends the
 * search with a NullPointerException that names that id.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;

public final class SettingsSocialNetworkQuickConfigDialogBinding implements ViewBinding {

   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView confirmDescriptionTextView;

   @NonNull
   public final TextView confirmTitleTextView;

   @NonNull
   public final TextView descriptionTextView;

   @NonNull
   public final RecyclerView pagesRecyclerView;

   @NonNull
   public final LinearLayout quickConfigConfirmLayout;

   @NonNull
   public final LinearLayout quickConfigLayout;

   @NonNull
   public final TextView titleTextView;

   private SettingsSocialNetworkQuickConfigDialogBinding(@NonNull LinearLayout rootView,
         @NonNull TextView confirmDescriptionTextView, @NonNull TextView confirmTitleTextView,
         @NonNull TextView descriptionTextView, @NonNull RecyclerView pagesRecyclerView,
         @NonNull LinearLayout quickConfigConfirmLayout, @NonNull LinearLayout quickConfigLayout,
         @NonNull TextView titleTextView) {
      this.rootView = rootView;
      this.confirmDescriptionTextView = confirmDescriptionTextView;
      this.confirmTitleTextView = confirmTitleTextView;
      this.descriptionTextView = descriptionTextView;
      this.pagesRecyclerView = pagesRecyclerView;
      this.quickConfigConfirmLayout = quickConfigConfirmLayout;
      this.quickConfigLayout = quickConfigLayout;
      this.titleTextView = titleTextView;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static SettingsSocialNetworkQuickConfigDialogBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent, so the view gets no container layout parameters and is not attached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static SettingsSocialNetworkQuickConfigDialogBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // false is passed even when attaching: the parent still supplies layout parameters, and the
      // view is added by addView below.
      View root = inflater.inflate(R.layout.settings_social_network_quick_config_dialog, parent, false);
      // Asking to attach requires a non-null parent, because addView is called on it.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static SettingsSocialNetworkQuickConfigDialogBinding bind(@NonNull View rootView) {
      // Each lookup records its id so the failure message can name the missing view.
      int id;
      // break missingId skips the return and reaches the throw while id still holds the failed
      // lookup. For example, if descriptionTextView is absent, the third lookup breaks with id =
      // R.id.descriptionTextView.
      missingId: {
         id = R.id.confirmDescriptionTextView;
         // The lookup searches under rootView. If a view with this id has another type, the cast
         // throws a ClassCastException instead of the missing-view error.
         TextView confirmDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (confirmDescriptionTextView == null) {
            break missingId;
         }

         id = R.id.confirmTitleTextView;
         TextView confirmTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (confirmTitleTextView == null) {
            break missingId;
         }

         id = R.id.descriptionTextView;
         TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (descriptionTextView == null) {
            break missingId;
         }

         id = R.id.pagesRecyclerView;
         RecyclerView pagesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
         if (pagesRecyclerView == null) {
            break missingId;
         }

         id = R.id.quickConfigConfirmLayout;
         LinearLayout quickConfigConfirmLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (quickConfigConfirmLayout == null) {
            break missingId;
         }

         id = R.id.quickConfigLayout;
         LinearLayout quickConfigLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (quickConfigLayout == null) {
            break missingId;
         }

         id = R.id.titleTextView;
         TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (titleTextView == null) {
            break missingId;
         }

         // Casting rootView requires the layout's root to be a LinearLayout.
         return new SettingsSocialNetworkQuickConfigDialogBinding((LinearLayout) rootView,
               confirmDescriptionTextView, confirmTitleTextView, descriptionTextView, pagesRecyclerView,
               quickConfigConfirmLayout, quickConfigLayout, titleTextView);
      }
      // getResourceName turns the numeric id into its full package:type/entry name for the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
