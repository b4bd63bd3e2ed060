/*
 * Declares the typed fields for the private notes editing screen and the static factories that
 * create a bound instance for edit_privates_notes_frag. The fields are a root LinearLayout, a
 * new-note text field with its input layout, and a RecyclerView. The inflate overloads go through
 * ViewDataBinding.inflateInternal and bind goes through the base bind lookup. The overloads
 * without a component argument supply DataBindingUtil's default component.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alsavia.R;

public abstract class EditPrivatesNotesFragBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextInputEditText newNoteTextInputEditText;

  @NonNull
  public final TextInputLayout newNoteTextInputLayout;

  @NonNull
  public final RecyclerView privateNotesRecyclerView;

  /**
   * Fields are set once from the views the subclass mapped. linearLayout is the layout's root
   * view, the same object passed as _root.
   */
  protected EditPrivatesNotesFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayout,
      TextInputEditText newNoteTextInputEditText, TextInputLayout newNoteTextInputLayout,
      RecyclerView privateNotesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.newNoteTextInputEditText = newNoteTextInputEditText;
    this.newNoteTextInputLayout = newNoteTextInputLayout;
    this.privateNotesRecyclerView = privateNotesRecyclerView;
  }

  @NonNull
  public static EditPrivatesNotesFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Resolves the default component and forwards to the overload that takes one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditPrivatesNotesFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates edit_privates_notes_frag through data binding, attaching to parent
    // only when attachToParent is true, and returns the binding typed to this class.
    return ViewDataBinding.<EditPrivatesNotesFragBinding>inflateInternal(inflater, R.layout.edit_privates_notes_frag, parent, attachToParent, component);
  }

  @NonNull
  public static EditPrivatesNotesFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditPrivatesNotesFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditPrivatesNotesFragBinding>inflateInternal(inflater, R.layout.edit_privates_notes_frag, null, false, component);
  }

  @NonNull
  public static EditPrivatesNotesFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditPrivatesNotesFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for view under this layout id. The cast relies on
    // EditPrivatesNotesFragBindingImpl extending this class.
    return (EditPrivatesNotesFragBinding)bind(component, view, R.layout.edit_privates_notes_frag);
  }
}
