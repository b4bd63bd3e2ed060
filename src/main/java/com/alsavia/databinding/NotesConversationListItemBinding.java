/*
 * Wraps the six required children of one notes_conversation_list_item row, plus its LinearLayout
 * root, in an immutable holder. inflate builds the row without attaching it, adds it to the parent
 * only when asked, and passes it to bind. bind looks each child up by id in a fixed order and
 * either returns the holder or throws on the first missing child. All fields are final and set
 * once in the private constructor, so a holder always refers to the same views.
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
import com.alsavia.ui.common.component.AppProgressBar;
import com.alsavia.ui.common.component.AppRoundBadgeView;
import com.alsavia.ui.common.component.AutoResizeTextView;

public final class NotesConversationListItemBinding implements ViewBinding {
  /**
   * getRoot returns this root. It is the view callers add to a list or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dataLayout;

  /**
   * The field types are specific view classes. A child with the right id but another type fails
   * with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final AutoResizeTextView lastModifiedTextView;

  @NonNull
  public final TextView noteContactNameTextView;

  @NonNull
  public final TextView noteCountTextView;

  @NonNull
  public final AppRoundBadgeView noteCountUnreadTextView;

  @NonNull
  public final AppProgressBar progressBar;

  private NotesConversationListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dataLayout, @NonNull AutoResizeTextView lastModifiedTextView,
      @NonNull TextView noteContactNameTextView, @NonNull TextView noteCountTextView,
      @NonNull AppRoundBadgeView noteCountUnreadTextView, @NonNull AppProgressBar progressBar) {
    this.rootView = rootView;
    this.dataLayout = dataLayout;
    this.lastModifiedTextView = lastModifiedTextView;
    this.noteContactNameTextView = noteContactNameTextView;
    this.noteCountTextView = noteCountTextView;
    this.noteCountUnreadTextView = noteCountUnreadTextView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesConversationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotesConversationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row root rather than the parent, and bind needs that
    // root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.notes_conversation_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotesConversationListItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    // Children are checked in this order: dataLayout, lastModifiedTextView,
    // noteContactNameTextView, noteCountTextView, noteCountUnreadTextView, progressBar. For
    // example, if noteCountTextView and progressBar are both missing, the error names only
    // noteCountTextView.
    missingId: {
      id = R.id.dataLayout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.lastModifiedTextView;
      AutoResizeTextView lastModifiedTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastModifiedTextView == null) {
        break missingId;
      }

      id = R.id.noteContactNameTextView;
      TextView noteContactNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteContactNameTextView == null) {
        break missingId;
      }

      id = R.id.noteCountTextView;
      TextView noteCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteCountTextView == null) {
        break missingId;
      }

      id = R.id.noteCountUnreadTextView;
      AppRoundBadgeView noteCountUnreadTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteCountUnreadTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      AppProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout. Another root type throws
      // ClassCastException.
      return new NotesConversationListItemBinding((LinearLayout) rootView, dataLayout,
          lastModifiedTextView, noteContactNameTextView, noteCountTextView,
          noteCountUnreadTextView, progressBar);
    }
    // getResourceName returns the full package:type/entry name of the id, so the message ends with
    // that name. An id with no resource name makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
