package com.alsavia.ui.common.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.alsavia.databinding.CommonAppToastBinding;

public class AppToast extends Toast {

    public AppToast(Context context, CharSequence text, int duration) {
        super(context);
        // The custom view replaces the default Toast layout, so the text appears only through this
        // binding.
        this.setView(createCustomToastView(context, text));
        this.setDuration(duration);
    }

    private View createCustomToastView(Context context, CharSequence text) {
        // Inflated without a parent because a Toast view is attached to its own window.
        CommonAppToastBinding binding = CommonAppToastBinding.inflate(LayoutInflater.from(context), null, false);
        binding.textView.setText(text);

        return binding.getRoot();
    }

    /**
     * Make a standard {@link Toast} with the customized view to show this app's style and color.
     *
     * @param context  The context to use.  Usually your {@link android.app.Application} or {@link android.app.Activity} object.
     * @param text     The text to show.  Can be formatted text.
     * @param duration How long to display the message. Either {@link Toast#LENGTH_SHORT} or {@link Toast#LENGTH_LONG}
     */
    public static AppToast makeText(Context context, CharSequence text, int duration) {
        return new AppToast(context, text, duration);
    }

    /**
     * Make a standard {@link Toast} with the customized view to show this app's style and color.
     *
     * @param context    The context to use.  Usually your {@link android.app.Application} or {@link android.app.Activity} object.
     * @param resourceId The resource id of the string resource to use.  Can be formatted text.
     * @param duration   How long to display the message. Either {@link Toast#LENGTH_SHORT} or {@link Toast#LENGTH_LONG}
     */
    public static AppToast makeText(Context context, int resourceId, int duration) {
        // The string is resolved here, so the resource id must name a string resource in this
        // context.
        return new AppToast(context, context.getString(resourceId), duration);
    }

}
