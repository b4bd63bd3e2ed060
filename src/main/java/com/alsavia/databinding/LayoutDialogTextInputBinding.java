/*
 * Holds direct references to the views of the text-input dialog layout: a FrameLayout root, a
 * TextInputLayout and the TextInputEditText inside it. inflate builds the view tree and hands it
 * to bind, which looks up each view by id. If a view is absent, bind fails at once with that
 * view's resource name.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alsavia.R;

public final class LayoutDialogTextInputBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextInputEditText dialogTextInputEditText;
    
    @NonNull
    public final TextInputLayout dialogTextInputLayout;

    private LayoutDialogTextInputBinding(@NonNull FrameLayout rootView, @NonNull TextInputEditText dialogTextInputEditText
    , @NonNull TextInputLayout dialogTextInputLayout) {
        this.rootView = rootView;
        this.dialogTextInputEditText = dialogTextInputEditText;
        this.dialogTextInputLayout = dialogTextInputLayout;
    }

    

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogTextInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogTextInputBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view afterwards, so bind receives the inflated
        // layout root rather than the parent; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.layout_dialog_text_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogTextInputBinding bind(@NonNull View rootView) {
        
        int id;
        // Labeled block: id always holds the last id looked up, so a break leaves the missing
        // view's id for the error message below.
        missingId: {
            id = R.id.dialogTextInputEditText;
            TextInputEditText dialogTextInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (dialogTextInputEditText == null) {
                break missingId;
            }

            id = R.id.dialogTextInputLayout;
            TextInputLayout dialogTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogTextInputLayout == null) {
                break missingId;
            }

            // The cast requires the root view to be a FrameLayout; any other type throws
            // ClassCastException.
            return new LayoutDialogTextInputBinding((FrameLayout) rootView, dialogTextInputEditText
                , dialogTextInputLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
