/*
 * Finds the three required children of the notes_conversation_list_frag layout and wraps them,
 * with the LinearLayout root, in one immutable holder. inflate always inflates without attaching,
 * adds the view to the parent itself when asked, then calls bind. Both entry points therefore
 * check the children the same way. bind returns the holder or throws a NullPointerException naming
 * the first child it cannot find.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;
import com.alsavia.ui.common.component.AppSwipeRefreshLayout;

public final class NotesConversationListFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final ListView notesListView;

  @NonNull
  public final AppSwipeRefreshLayout swipeRefreshLayout;

  private NotesConversationListFragBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyTextView, @NonNull ListView notesListView,
      @NonNull AppSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyTextView = emptyTextView;
    this.notesListView = notesListView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesConversationListFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotesConversationListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of the parent, which bind
    // needs. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.notes_conversation_list_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotesConversationListFragBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    // Each lookup sets id before it runs, so breaking out leaves id on the missing child. Only a
    // complete set of children reaches the return.
    missingId: {
      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.notesListView;
      ListView notesListView = ViewBindings.findChildViewById(rootView, id);
      if (notesListView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      AppSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new NotesConversationListFragBinding((LinearLayout) rootView, emptyTextView,
          notesListView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
