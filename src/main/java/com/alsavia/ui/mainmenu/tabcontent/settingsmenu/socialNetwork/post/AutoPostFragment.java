/*
 * Lists the auto-post types returned by GetAutoPostTypesInteractor as clickable setting rows in a
 * vertical RecyclerView. Tapping a row opens AutoPostActivity with the main account uid, that
 * row's type and the first page's name. The host context must implement
 * SocialNetworkCommonCallback: onAttach stores it, onDetach clears it, and it supplies the
 * Facebook config read at each tap. Each row gets its label from AutoPostTypeNamer, its key from
 * the remote entity mapper and an icon chosen per type.
 */
package com.alsavia.ui.mainmenu.tabcontent.settingsmenu.socialNetwork.post;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelor.core.DataUtil;
import com.quanelor.data.facebook.AutoPostType;
import com.quanelor.interactor.facebook.GetAutoPostTypesInteractor;
import com.quanelor.remotedatasource.refvalues.facebook.mapper.AutoPostTypeFacebookConfigRemoteEntityMapper;
import com.alsavia.R;
import com.alsavia.databinding.SettingsSocialNetworkPublicationsBottomSheetFragBinding;
import com.alsavia.ui.common.component.DividerItemDecoration;
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.common.SettingItemsAdapter;
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.socialNetwork.SocialNetworkCommonCallback;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

/**
 * Fragment listing the different UI of AutoPost.
 */
public class AutoPostFragment extends Fragment {
    /**
     * Non-null only between onAttach and onDetach; row clicks read the Facebook config through it.
     */
    private SocialNetworkCommonCallback mCallback;
    /**
     * Assigned in onCreateView and used by initView once the view exists.
     */
    SettingsSocialNetworkPublicationsBottomSheetFragBinding binding;
    public static AutoPostFragment newInstance() {
        return new AutoPostFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SettingsSocialNetworkPublicationsBottomSheetFragBinding.inflate(inflater, container, false);
      return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the callback fails here with a message naming the host.
        try {
            mCallback = (SocialNetworkCommonCallback) context;
        } catch (ClassCastException castException) {
            throw new ClassCastException(context.toString() + " must implement " + SocialNetworkCommonCallback.class.getName());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallback = null;
    }

    private void initView() {
        binding.autoPostStatusRecyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.autoPostStatusRecyclerView.setLayoutManager(linearLayoutManager);
        binding.autoPostStatusRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));

        List<SettingItemsAdapter.SettingItem> settingClickableItems = new ArrayList<>();
        AutoPostTypeNamer namer = new AutoPostTypeNamer(requireContext());
        // The interactor is resolved and executed once per view creation, and the rows keep the
        // order it returns.
        for (AutoPostType eachAutoPostType : KoinJavaComponent.inject(GetAutoPostTypesInteractor.class).getValue().execute()) {
            String title = namer.getAutoPostTypeLabel(eachAutoPostType);
            String key = new AutoPostTypeFacebookConfigRemoteEntityMapper().toKey(eachAutoPostType);
            // Each row captures its own type, but the uid and page name are read when it is
            // clicked, so they reflect the host's config at that moment.
            SettingItemsAdapter.SettingClickableItem clickableItem = new SettingItemsAdapter.SettingClickableItem(key,getAutoPostTypeIconResId(eachAutoPostType), title, null,
                    v -> showPreview(getMainAccountUid(), eachAutoPostType, getPageName()));
            settingClickableItems.add(clickableItem);
        }

        SettingItemsAdapter settingsItemsAdapter = new SettingItemsAdapter(getContext(), settingClickableItems);
        binding.autoPostStatusRecyclerView.setAdapter(settingsItemsAdapter);
    }

    /**
     * Any type other than the three named here, including any added later, gets the new-listings
     * icon.
     */
    private int getAutoPostTypeIconResId(AutoPostType autoPostType) {
        if (autoPostType == AutoPostType.PRICE_REDUCTION)
            return R.drawable.ic_price_drop;
        else if (autoPostType == AutoPostType.OPEN_HOUSE)
            return R.drawable.ic_open_house;
        else if (autoPostType == AutoPostType.SOLD)
            return R.drawable.ic_recent_sales;
        else
            return R.drawable.ic_new_listings;
    }

    /**
     * Returns "" rather than null when the Facebook config or its main account config is missing,
     * so the activity always receives a string.
     */
    private String getMainAccountUid() {
        if (mCallback.getFacebookConfig() != null && mCallback.getFacebookConfig().getMainAccountConfig() != null)
            return mCallback.getFacebookConfig().getMainAccountConfig().getUID();
        return "";
    }

    /**
     * Only the first page account is used; the result is "" when there is no config or DataUtil
     * reports the page list empty.
     */
    private String getPageName() {
        if (mCallback.getFacebookConfig() != null && !DataUtil.isEmpty(mCallback.getFacebookConfig().getPagesAccountConfig()))
            return mCallback.getFacebookConfig().getPagesAccountConfig().get(0).getName();
        return "";
    }

    /**
     * The extra keys come from AutoPostActivity.IntentKey, the same keys the activity reads back
     * in onCreate and onResume.
     */
    private void showPreview(String uid, AutoPostType autoPostType, @Nullable String namePage) {
        Intent intent = new Intent(getActivity(), AutoPostActivity.class);
        intent.putExtra(AutoPostActivity.IntentKey.UID.getKey(), uid);
        intent.putExtra(AutoPostActivity.IntentKey.AUTO_POST_TYPE_KEY.getKey(), autoPostType);
        intent.putExtra(AutoPostActivity.IntentKey.PAGE_NAME.getKey(), namePage);
        startActivity(intent);
    }
}
