/*
 * Gives typed access to the eight views of the notes_list_frag layout: the note list, its refresh
 * wrapper, the new-note input views, the send and remove-listing buttons, and the listing preview
 * and bubble layouts. Creation goes through the data binding library, which inflates or binds by
 * layout id and returns a concrete subclass typed as this class. The shorter overloads supply the
 * default component. No bindable variables are declared here, so the class only stores the views
 * passed to its constructor.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alsavia.R;
import com.alsavia.ui.common.component.AppSwipeRefreshLayout;
import com.alsavia.ui.listingsummary.SmallListingInfoLayout;
import com.alsavia.ui.notes.NoteBubbleMaskLayout;

public abstract class NotesListFragBinding extends ViewDataBinding {
  @NonNull
  public final NoteBubbleMaskLayout listingDetailsBubbleMaskLayout;

  @NonNull
  public final TextInputEditText newNoteTextInputEditText;

  @NonNull
  public final TextInputLayout newNoteTextInputLayout;

  @NonNull
  public final SmallListingInfoLayout newSmallListingInfoLayout;

  @NonNull
  public final ListView notesListView;

  @NonNull
  public final ImageButton removeListingImageButton;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final AppSwipeRefreshLayout swipeRefreshLayout;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding. A subclass must pass the eight views in
   * exactly this parameter order, because adjacent parameters share types: two ImageButtons.
   */
  protected NotesListFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoteBubbleMaskLayout listingDetailsBubbleMaskLayout,
      TextInputEditText newNoteTextInputEditText, TextInputLayout newNoteTextInputLayout,
      SmallListingInfoLayout newSmallListingInfoLayout, ListView notesListView,
      ImageButton removeListingImageButton, ImageButton sendButton,
      AppSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listingDetailsBubbleMaskLayout = listingDetailsBubbleMaskLayout;
    this.newNoteTextInputEditText = newNoteTextInputEditText;
    this.newNoteTextInputLayout = newNoteTextInputLayout;
    this.newSmallListingInfoLayout = newSmallListingInfoLayout;
    this.notesListView = notesListView;
    this.removeListingImageButton = removeListingImageButton;
    this.sendButton = sendButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root may be null.
   */
  @NonNull
  public static NotesListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.notes_list_frag, root, attachToRoot, component)
   *     instead.
   */
  @NonNull
  @Deprecated
  public static NotesListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotesListFragBinding>inflateInternal(inflater, R.layout.notes_list_frag, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so root-element layout parameters are not applied until the view is
   * added to a parent.
   */
  @NonNull
  public static NotesListFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.notes_list_frag, null, false, component)
   *     instead.
   */
  @NonNull
  @Deprecated
  public static NotesListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotesListFragBinding>inflateInternal(inflater, R.layout.notes_list_frag, null, false, component);
  }

  /**
   * Binds an existing view inflated from notes_list_frag, using the default component.
   */
  public static NotesListFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   *     instead.
   */
  @Deprecated
  public static NotesListFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding by layout id. The cast narrows its ViewDataBinding result to
    // this type.
    return (NotesListFragBinding)bind(component, view, R.layout.notes_list_frag);
  }
}
