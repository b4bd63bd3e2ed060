/*
 * Edits one FacebookAutoPostConfig in an alert dialog, with a switch for whether the type is
 * active and a text field for the post subject. A description line under the switch follows the
 * switch's current state. The config arrives through the arguments that newInstance sets, and the
 * result leaves through the AutoPostConfigListener passed there. On Save a new config is built
 * from the original type, the switch state and the field text, and it is passed to the listener
 * only when it differs from the original by equals. Both buttons dismiss the dialog.
 */
package com.alsavia.ui.mainmenu.tabcontent.settingsmenu.socialNetwork.post;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quanelor.data.LabelKey;
import com.alsavia.R;
import com.alsavia.data.FacebookAutoPostConfig;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.utils.UIUtil;
import com.alsavia.ui.utils.dialog.BaseDialogFragment;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * {@link BaseDialogFragment} displaying {@link FacebookAutoPostConfig} editing view.
 */
public class AutoPostConfigDialogFragment extends BaseDialogFragment {

    /**
     * Argument keys; each key equals its constant's name.
     */
    public enum ArgumentKey {
        AUTO_POST_CONFIG;

        ArgumentKey() {
            key = name();
        }

        private final String key;

        public String getKey() {
            return key;
        }
    }

    /**
     * Called from the Save button only when the edited config is not equal to the one passed in.
     */
    public interface AutoPostConfigListener {
        void onAutoPostConfigUpdated(FacebookAutoPostConfig facebookAutoPostConfig);
    }

    /**
     * Read from the arguments in onCreateDialog, then dereferenced there and in
     * updateIsActiveDescTextView without null checks.
     */
    private FacebookAutoPostConfig mAutoPostConfig;

    private TextView mIsActiveDescriptionTextView;

    private SwitchCompat mIsActiveSwitch;
    private TextInputEditText mPostTextTextInputEditText;
    private TextInputLayout mPostTextTextInputLayout;

    /**
     * Kept in a field rather than in the arguments bundle, so it is set only through newInstance
     * or setAutoPostTypeListener.
     */
    private AutoPostConfigListener mCallback;

    /**
     * Resolved through Koin on the first getValue; the accent color tints both the switch text and
     * the switch itself.
     */
    private Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);

    public static AutoPostConfigDialogFragment newInstance(FacebookAutoPostConfig config, AutoPostConfigListener autoPostTypeListener) {
        // Capacity 1 because the bundle holds only the config.
        Bundle args = new Bundle(1);
        args.putSerializable(ArgumentKey.AUTO_POST_CONFIG.getKey(), config);
        AutoPostConfigDialogFragment fragment = new AutoPostConfigDialogFragment();
        fragment.setArguments(args);
        fragment.setAutoPostTypeListener(autoPostTypeListener);
        return fragment;
    }

    public void setAutoPostTypeListener(AutoPostConfigListener mCallback) {
        this.mCallback = mCallback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Takes the config to edit from the arguments; every later step in this method uses it.
        if (args != null && args.containsKey(ArgumentKey.AUTO_POST_CONFIG.getKey())) {
            mAutoPostConfig = (FacebookAutoPostConfig) args.getSerializable(ArgumentKey.AUTO_POST_CONFIG.getKey());
        }

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Inflated with no parent because the dialog builder hosts the view; the lint warning for
        // a null root is suppressed.
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.settings_social_network_autopost_config_dialog, null, false);
        LinearLayout rootLayout = dialogView.findViewById(R.id.rootLayout);
        // Tapping outside the text field hides the keyboard. The edit-text field is assigned
        // further down, but clicks only happen after this method has finished.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.hideSoftKeyboard(mPostTextTextInputEditText);
            }
        });

        mIsActiveSwitch = dialogView.findViewById(R.id.isActiveSwitch);
        String autoPostTypeLabel = new AutoPostTypeNamer(requireContext()).getAutoPostTypeLabel(mAutoPostConfig.getAutoPostType());
        mIsActiveSwitch.setText(autoPostTypeLabel);
        mIsActiveSwitch.setTextColor(colorProvider.getValue().getAccentColor());
        mIsActiveSwitch.setChecked(mAutoPostConfig.getIsActive());
        // The listener runs only on later user toggles, after the description view below has been
        // found.
        mIsActiveSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            UIUtil.hideSoftKeyboard(mPostTextTextInputEditText);
            updateIsActiveDescTextView();
        });
        UIUtil.tintSwitchCompat(mIsActiveSwitch, colorProvider.getValue().getAccentColor());

        mIsActiveDescriptionTextView = dialogView.findViewById(R.id.isActiveDescriptionTextView);
        // Sets the initial description from the stored isActive state; it must run after the
        // description view is found.
        updateIsActiveDescTextView();

        mPostTextTextInputEditText = dialogView.findViewById(R.id.postTextTextInputEditText);
        mPostTextTextInputEditText.setText(mAutoPostConfig.getSubject());

        mPostTextTextInputLayout = dialogView.findViewById(R.id.postTextTextInputLayout);
        // Hint and helper text come from a label key, with a string resource as the fallback.
        mPostTextTextInputLayout.setHint(UIUtil.getLabelOrLocalString(getResources(), LabelKey.SOCIAL_NETWORK_AUTOPOST_PUBLICATION_TITLE, R.string.social_network_autopost_publication_title));
        mPostTextTextInputLayout.setHelperText(UIUtil.getLabelOrLocalString(getResources(), LabelKey.SOCIAL_NETWORK_AUTOPOST_PUBLICATION_HINT, R.string.social_network_autopost_publication_hint));
        // The end icon hides the keyboard and opens AutoPostConfigDialogHelpActivity.
        mPostTextTextInputLayout.setEndIconOnClickListener(v -> {
            UIUtil.hideSoftKeyboard(mPostTextTextInputEditText);
            startActivity(new Intent(getContext(), AutoPostConfigDialogHelpActivity.class));
        });
        String title = UIUtil.getLabelOrLocalString(getResources(), LabelKey.SOCIAL_NETWORK_AUTOPOST_PUBLISH_WHEN_TITLE, R.string.social_network_autopost_title);

        return new MaterialAlertDialogBuilder(requireActivity())
                .setTitle(title)
                .setView(dialogView)
                .setPositiveButton(UIUtil.getLabelOrLocalString(getResources(), LabelKey.SAVE, R.string.common_action_save),
                        (dialogInterface, i) -> {
                            // Example: an original {SOLD, inactive, "x"} with the switch turned on
                            // gives {SOLD, active, "x"}. That is not equal to the original, so the
                            // listener fires. Saving with unchanged values notifies no one.
                            FacebookAutoPostConfig updatedAutoPostConfig = new FacebookAutoPostConfig(mAutoPostConfig.getAutoPostType(),
                                    mIsActiveSwitch.isChecked(),
                                    mPostTextTextInputEditText.getText().toString());

                            if(!updatedAutoPostConfig.equals(mAutoPostConfig))
                                mCallback.onAutoPostConfigUpdated(updatedAutoPostConfig);
                            dismiss();
                        })
                .setNegativeButton(UIUtil.getLabelOrLocalString(getResources(), LabelKey.CANCEL, R.string.common_cancel),
                        (dialogInterface, i) -> {
                            dismiss();
                        })
                .create();
    }

    /**
     * Chooses the activated or deactivated label from the switch's current state, not from the
     * stored config, so the text follows each toggle.
     */
    private void updateIsActiveDescTextView() {
        if (mIsActiveSwitch.isChecked()) {
            String activatedLabel = new AutoPostTypeNamer(requireContext()).getActivatedLabel(mAutoPostConfig.getAutoPostType());
            mIsActiveDescriptionTextView.setText(activatedLabel);
        } else {
            String deactivatedLabel = new AutoPostTypeNamer(requireContext()).getDeactivatedLabel(mAutoPostConfig.getAutoPostType());
            mIsActiveDescriptionTextView.setText(deactivatedLabel);
        }
    }
}
