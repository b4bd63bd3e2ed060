/*
 * Binds the views of the edit_privates_notes_list_item layout to typed fields, so callers reach
 * them without repeated lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each of the ten required children by id in a fixed order and builds the
 * binding only if every one is found. The first missing child stops the lookup with a
 * NullPointerException that names its resource, and getRoot returns the root LinearLayout.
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
import com.alsavia.ui.notes.ArrowShapeView;
import com.alsavia.ui.notes.NoteBubbleMaskLayout;

/**
 * The constructor is private, and bind is its only caller, which runs only after every lookup has
 * succeeded, so no public field of an instance is ever null.
 */
public final class EditPrivatesNotesListItemBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout, so binding a root of any other type
   * fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArrowShapeView authorMeArrowShapeView;

  @NonNull
  public final LinearLayout authorMeCircleAndArrowLayout;

  @NonNull
  public final ArrowShapeView authorOtherArrowShapeView;

  @NonNull
  public final LinearLayout authorOtherCircleAndArrowLayout;

  @NonNull
  public final TextView authorOtherCircleTextView;

  @NonNull
  public final NoteBubbleMaskLayout conversationBubbleMaskLayout;

  @NonNull
  public final LinearLayout conversationLayout;

  @NonNull
  public final TextView lastModifiedTextView;

  @NonNull
  public final LinearLayout noteRootLayout;

  @NonNull
  public final TextView noteTextView;

  private EditPrivatesNotesListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ArrowShapeView authorMeArrowShapeView,
      @NonNull LinearLayout authorMeCircleAndArrowLayout,
      @NonNull ArrowShapeView authorOtherArrowShapeView,
      @NonNull LinearLayout authorOtherCircleAndArrowLayout,
      @NonNull TextView authorOtherCircleTextView,
      @NonNull NoteBubbleMaskLayout conversationBubbleMaskLayout,
      @NonNull LinearLayout conversationLayout, @NonNull TextView lastModifiedTextView,
      @NonNull LinearLayout noteRootLayout, @NonNull TextView noteTextView) {
    this.rootView = rootView;
    this.authorMeArrowShapeView = authorMeArrowShapeView;
    this.authorMeCircleAndArrowLayout = authorMeCircleAndArrowLayout;
    this.authorOtherArrowShapeView = authorOtherArrowShapeView;
    this.authorOtherCircleAndArrowLayout = authorOtherCircleAndArrowLayout;
    this.authorOtherCircleTextView = authorOtherCircleTextView;
    this.conversationBubbleMaskLayout = conversationBubbleMaskLayout;
    this.conversationLayout = conversationLayout;
    this.lastModifiedTextView = lastModifiedTextView;
    this.noteRootLayout = noteRootLayout;
    this.noteTextView = noteTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPrivatesNotesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPrivatesNotesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so inflate returns the item root
    // rather than the parent, and that root is what bind must receive; parent only supplies layout
    // params here. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.edit_privates_notes_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPrivatesNotesListItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that view's id for the exception below.
    int id;
    // The labelled block lets each failed lookup jump straight to the exception code after it with
    // break; reaching the return means all ten lookups found a view.
    missingId: {
      id = R.id.authorMeArrowShapeView;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and yields null when nothing has the id.
      ArrowShapeView authorMeArrowShapeView = ViewBindings.findChildViewById(rootView, id);
      if (authorMeArrowShapeView == null) {
        break missingId;
      }

      id = R.id.authorMeCircleAndArrowLayout;
      LinearLayout authorMeCircleAndArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorMeCircleAndArrowLayout == null) {
        break missingId;
      }

      id = R.id.authorOtherArrowShapeView;
      ArrowShapeView authorOtherArrowShapeView = ViewBindings.findChildViewById(rootView, id);
      if (authorOtherArrowShapeView == null) {
        break missingId;
      }

      id = R.id.authorOtherCircleAndArrowLayout;
      LinearLayout authorOtherCircleAndArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorOtherCircleAndArrowLayout == null) {
        break missingId;
      }

      id = R.id.authorOtherCircleTextView;
      TextView authorOtherCircleTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorOtherCircleTextView == null) {
        break missingId;
      }

      id = R.id.conversationBubbleMaskLayout;
      NoteBubbleMaskLayout conversationBubbleMaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationBubbleMaskLayout == null) {
        break missingId;
      }

      id = R.id.conversationLayout;
      LinearLayout conversationLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationLayout == null) {
        break missingId;
      }

      id = R.id.lastModifiedTextView;
      TextView lastModifiedTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastModifiedTextView == null) {
        break missingId;
      }

      id = R.id.noteRootLayout;
      LinearLayout noteRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteRootLayout == null) {
        break missingId;
      }

      id = R.id.noteTextView;
      TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so the root of this layout must be a
      // LinearLayout.
      return new EditPrivatesNotesListItemBinding((LinearLayout) rootView, authorMeArrowShapeView,
          authorMeCircleAndArrowLayout, authorOtherArrowShapeView,
          authorOtherCircleAndArrowLayout, authorOtherCircleTextView, conversationBubbleMaskLayout,
          conversationLayout, lastModifiedTextView, noteRootLayout, noteTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so if noteTextView
    // were the missing view, the message would end with com.alsavia:id/noteTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
