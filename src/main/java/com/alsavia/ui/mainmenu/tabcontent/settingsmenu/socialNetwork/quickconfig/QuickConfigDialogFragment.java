/*
 * Shows a two-step dialog where the user picks which social network pages get auto posting, with
 * every page ticked at the start. onCreateDialog copies the host's page configs with auto post
 * forced on and hands the copies to QuickConfigPagesAdapter, which tracks the ticked UIDs.
 * onResume installs the positive button's real handler. Its first tap calls saveQuickConfig, which
 * writes the selection onto the host's own config, asks the host to save it, and swaps to the
 * confirmation layout. Its second tap closes the dialog. The host callback must be set before the
 * dialog is created, because onCreateDialog reads the config through it.
 */
package com.alsavia.ui.mainmenu.tabcontent.settingsmenu.socialNetwork.quickconfig;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quanelor.data.LabelKey;
import com.quanelor.data.facebook.AutoPostType;
import com.quanelor.interactor.facebook.GetAutoPostTypesInteractor;
import com.alsavia.R;
import com.alsavia.data.FacebookAccountConfig;
import com.alsavia.data.FacebookConfig;
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.socialNetwork.SocialNetworkCommonCallback;
import com.alsavia.ui.utils.UIUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class QuickConfigDialogFragment extends DialogFragment {

    private QuickConfigPagesAdapter mAdapter;
    private  SocialNetworkCommonCallback mCallback;
    private LinearLayout mQuickConfigLayout;
    private LinearLayout mQuickConfigConfirmLayout;
    /**
     * Set by saveQuickConfig. On the closing tap it decides whether the host is told to show its
     * publication settings.
     */
    private boolean mMustRefreshParent = false;
    /**
     * Kept so the click handler can relabel this button once the selection is saved.
     */
    private Button mPositiveButton;
    /**
     * Hidden after saving, so the positive button is the only button left on the confirmation
     * step.
     */
    private Button mNegativeButton;

    /**
     * The callback is held only in a field, not in the arguments bundle, so a fragment recreated
     * by the system has no callback: onCreate closes it.
     */
    public static QuickConfigDialogFragment newInstance(SocialNetworkCommonCallback pNotificationTypeListener) {
        QuickConfigDialogFragment f = new QuickConfigDialogFragment();
        f.setNotificationTypeListener(pNotificationTypeListener);

        return f;
    }

    public void setNotificationTypeListener(SocialNetworkCommonCallback pNotificationTypeListener) {
        this.mCallback = pNotificationTypeListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the dialog has no callback, and the host has no config until it
        // loads it again and shows the publication settings: the dialog closes instead of showing.
        if (mCallback == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog (Bundle savedInstanceState) {
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        @SuppressLint("InflateParams")
        View layout = inflater.inflate(R.layout.settings_social_network_quick_config_dialog, null, false);
        mQuickConfigLayout = layout.findViewById(R.id.quickConfigLayout);

        TextView title = layout.findViewById(R.id.titleTextView);
        title.setText(UIUtil.getLabelOrLocalString(getResources(), LabelKey.SOCIAL_NETWORK_QUICK_CONFIG_TITLE,R.string.social_network_fb_quick_config_title ));

        TextView description = layout.findViewById(R.id.descriptionTextView);
        description.setText(UIUtil.getLabelOrLocalString(getResources(), LabelKey.SOCIAL_NETWORK_QUICK_CONFIG_DESC,R.string.social_network_fb_quick_config_description));

        mQuickConfigConfirmLayout = layout.findViewById(R.id.quickConfigConfirmLayout);

        TextView confirmTitle = layout.findViewById(R.id.confirmTitleTextView);
        confirmTitle.setText(UIUtil.getLabelOrLocalString(getResources(), LabelKey.SOCIAL_NETWORK_QUICK_CONFIG_CONFIRM_TITLE,R.string.social_network_fb_quick_config_confirm_title));

        TextView confirmDescription = layout.findViewById(R.id.confirmDescriptionTextView);
        confirmDescription.setText(UIUtil.getLabelOrLocalString(getResources(), LabelKey.SOCIAL_NETWORK_QUICK_CONFIG_CONFIRM_DESC,R.string.social_network_fb_quick_config_confirm_description));

        RecyclerView recyclerView = layout.findViewById(R.id.pagesRecyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager LinearLayoutManager = new LinearLayoutManager(getContext());
        LinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(LinearLayoutManager);

        // Needs mCallback to be non-null. The config is read through the host each time, here and
        // again in saveQuickConfig.
        FacebookConfig facebookConfig = mCallback.getFacebookConfig();

        // These are copies, not the host's objects, so ticking boxes changes nothing in the host
        // config until saveQuickConfig applies the UIDs. Auto post is forced on in each copy so
        // the adapter starts with every page ticked, whatever the page's saved setting was.
        List<FacebookAccountConfig> pagesToSave = new ArrayList<>();
        for (FacebookAccountConfig facebookAccountConfig : facebookConfig.getPagesAccountConfig()) {
            FacebookAccountConfig pageAutoPostConfig = new FacebookAccountConfig(
                    facebookAccountConfig.getName(),
                    facebookAccountConfig.getUID(),
                    true,
                    facebookAccountConfig.getAccessToken(),
                    facebookAccountConfig.getMainAccount(),
                    facebookAccountConfig.getPictureUrl()
            );

            pagesToSave.add(pageAutoPostConfig);
        }

        mAdapter = new QuickConfigPagesAdapter(getContext(), pagesToSave);
        recyclerView.setAdapter(mAdapter);

        // The builder's positive listener does nothing. onResume sets a click listener directly on
        // the button, which replaces the builder's handling, so a tap no longer closes the dialog
        // by itself and the first tap can switch to the confirmation layout instead. Skip closes
        // without saving.
        return new MaterialAlertDialogBuilder(requireContext())
                .setView(layout)
                .setPositiveButton(UIUtil.getLabelOrLocalString(getResources(), LabelKey.SAVE,R.string.common_action_save), (dialog, which) -> {
                })
                .setNegativeButton(UIUtil.getLabelOrLocalString(getResources(), LabelKey.SKIP,R.string.common_action_skip),
                        (dialog, which) -> dismiss())
                .create();
    }


    @Override
    public void onResume() {
        super.onResume();

        // The buttons exist only once the dialog has been shown, which has happened by onResume.
        // getDialog is null when this fragment isn't showing a dialog.
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            mPositiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            mPositiveButton.setOnClickListener(view -> {
                // The confirmation layout becomes visible only after a save, so this branch is the
                // closing tap.
                if(mQuickConfigConfirmLayout.getVisibility() == View.VISIBLE) {
                    if(mMustRefreshParent){
                        mCallback.showPublicationSettings();
                    }

                    dialog.dismiss();
                } else {
                    // First tap: save, then switch layouts in place while the dialog stays open.
                    saveQuickConfig();

                    mQuickConfigLayout.setVisibility(View.GONE);
                    mQuickConfigConfirmLayout.setVisibility(View.VISIBLE);

                    mNegativeButton.setVisibility(View.GONE);
                    mPositiveButton.setText(UIUtil.getLabelOrLocalString(getResources(), LabelKey.FINISH,R.string.common_action_finish) );
                }
            });

            // Read after the listener is installed but before any tap can run it, so the handler
            // finds it set.
            mNegativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        }
    }

    /**
     * Applies the adapter's selected UIDs to the host's own page configs, not to the adapter's
     * copies. Example: with pages A, B and C and B unticked, the selection is [A, C]. A and C get
     * auto post on, B gets it off, and isAutoPostActive ends true. With nothing ticked, every page
     * is turned off and the flag stays false.
     */
    private void saveQuickConfig(){
        mMustRefreshParent = true;

        FacebookConfig facebookConfig = mCallback.getFacebookConfig();
        List<String> selectedPages = mAdapter.getSelectedPageUIDS();
        FacebookAccountConfig facebookPage;
        boolean isAutoPostActive = false;
        for(Iterator<FacebookAccountConfig> iter = facebookConfig.getPagesAccountConfig().iterator(); iter.hasNext();) {
            facebookPage = iter.next();
            // update all autoPost for pages currently set
            boolean hasPageAutoPost = selectedPages.contains(facebookPage.getUID());
            facebookPage.setAutoPost(hasPageAutoPost);
            if(hasPageAutoPost) {
                isAutoPostActive = true;
            }
        }

        // every available auto post type is active only if at least one page is selected
        GetAutoPostTypesInteractor getAutoPostTypesInteractor = KoinJavaComponent.<GetAutoPostTypesInteractor>inject(GetAutoPostTypesInteractor.class).getValue();
        // The result of getAutoPostConfigByType is used without a check, so each type returned
        // here needs a matching entry in the config.
        List<AutoPostType> activeAutoPostTypes = getAutoPostTypesInteractor.execute();
        for (AutoPostType activeAutoPostType : activeAutoPostTypes) {
            facebookConfig.getAutoPostConfigByType(activeAutoPostType).setIsActive(isAutoPostActive);
        }

        // Persists through the host only after both the pages and the types are updated, so one
        // save carries the whole change.
        this.mCallback.saveFacebookConfig(true);
    }
}
