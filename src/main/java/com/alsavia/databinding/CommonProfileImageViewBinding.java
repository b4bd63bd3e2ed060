/*
 * Binds the common_profile_image_view layout, which contains two CircleImageViews, one for a
 * user's picture and one for initials. inflate adds the layout's content directly into the
 * required parent and then binds that parent. The holder's root is therefore the caller's parent,
 * and both images are looked up beneath it.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CommonProfileImageViewBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final CircleImageView userInitialsImageView;

    @NonNull
    public final CircleImageView userPictureImageView;

    private CommonProfileImageViewBinding(@NonNull View rootView,
                                          @NonNull CircleImageView userInitialsImageView,
                                          @NonNull CircleImageView userPictureImageView) {
        this.rootView = rootView;
        this.userInitialsImageView = userInitialsImageView;
        this.userPictureImageView = userPictureImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonProfileImageViewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @NonNull ViewGroup parent) {
        // parent is required because the content is inflated straight into it. The explicit check
        // throws with the name "parent" even if a caller ignores the annotation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the content to parent. bind receives parent itself
        // rather than the inflater's result, so getRoot returns parent.
        inflater.inflate(R.layout.common_profile_image_view, parent);
        return bind(parent);
    }

    @NonNull
    public static CommonProfileImageViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.userInitialsImageView;
            // Lookup order decides the reported ID: if both views are missing, the initials view
            // is the one named.
            CircleImageView userInitialsImageView = ViewBindings.findChildViewById(rootView, id);
            if (userInitialsImageView == null) {
                break missingId;
            }

            id = R.id.userPictureImageView;
            CircleImageView userPictureImageView = ViewBindings.findChildViewById(rootView, id);
            if (userPictureImageView == null) {
                break missingId;
            }

            // No cast is done: any View is accepted as the root, matching getRoot's plain View
            // type.
            return new CommonProfileImageViewBinding(rootView, userInitialsImageView,
                    userPictureImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throws with the resource name of the first missing view instead of returning a partial
        // holder.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
