/*
 * Lists social network page configs as rows, each with a picture, a name, a kind label and a
 * checkbox, and tracks which page UIDs are ticked. The constructor seeds the selection from each
 * config's auto post flag. onBindViewHolder shows each row's tick from that selection and updates
 * the selection when the box or the row is tapped. getSelectedPageUIDS hands the live selection
 * list to the caller, which reads it when saving. The configs themselves are never changed here.
 */
package com.alsavia.ui.mainmenu.tabcontent.settingsmenu.socialNetwork.quickconfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.quanelor.data.LabelKey;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.alsavia.R;
import com.alsavia.data.FacebookAccountConfig;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.utils.UIUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class QuickConfigPagesAdapter extends RecyclerView.Adapter<QuickConfigPagesAdapter.ViewHolder> {
    private ImageLoader mImageLoader;
    private Context mContext;
    /**
     * The same list the caller passed in, not a copy; the constructor reads the auto post flag
     * from it but nothing writes it back.
     */
    List<FacebookAccountConfig> mFacebookAccountConfigs;
    /**
     * Ticked UIDs, kept apart from the views so recycled rows can be rebound to the right state. A
     * check adds a UID and an uncheck removes one occurrence of it.
     */
    List<String> mFacebookSelectedPageIds = new ArrayList<>();

    /**
     * Resolved from Koin on the first bind, when the checkbox tint is applied.
     */
    private Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);

    public QuickConfigPagesAdapter(Context pContext, List<FacebookAccountConfig> pFacebookAccountConfig) {
        mContext = pContext;
        mFacebookAccountConfigs = pFacebookAccountConfig;
        // One ImageLoader is shared by every row's picture request.
        mImageLoader = NetworkRequestHelper.getInstance().getImageLoader();

        // for page that already has an auto post, select it in the layout (checkbox to ON)
        for (FacebookAccountConfig facebookAccountConfig : mFacebookAccountConfigs) {
            if(facebookAccountConfig.getAutoPost()) {
                mFacebookSelectedPageIds.add(facebookAccountConfig.getUID());
            } else {
                // remove drops one earlier occurrence of the same UID if there is one, so with
                // duplicate UIDs a later entry's false flag can undo an earlier add.
                mFacebookSelectedPageIds.remove(facebookAccountConfig.getUID());
            }
        }
    }

    @NonNull
    @Override
    public QuickConfigPagesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.settings_social_network_quick_config_pages_row, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final QuickConfigPagesAdapter.ViewHolder viewHolder, int position) {

        final FacebookAccountConfig facebookAccountConfig = mFacebookAccountConfigs.get(position);

        viewHolder.nameTextView.setText(facebookAccountConfig.getName());

        // A main account gets the personal profile label; every other entry gets the page label.
        if(facebookAccountConfig.getMainAccount()) {
            viewHolder.pageTypeTextView.setText(UIUtil.getLabelOrLocalString(mContext.getResources(), LabelKey.SOCIAL_NETWORK_FB_PAGES_PERSONAL_PROFILE,R.string.social_network_fb_pages_personal_profile));
        } else {
            viewHolder.pageTypeTextView.setText(UIUtil.getLabelOrLocalString(mContext.getResources(), LabelKey.SOCIAL_NETWORK_FB_PAGES_PAGE,R.string.social_network_fb_pages_page));
        }

        // Get network image & set it
        final CircleImageView pictureImageView = viewHolder.pictureImageView;
        // An empty or null URL goes straight to the placeholder, with no request made.
        if (!TextUtils.isEmpty(facebookAccountConfig.getPictureUrl())) {

            // retrieve the image, cache it while loading
            mImageLoader.get(facebookAccountConfig.getPictureUrl(), new ImageLoader.ImageListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed request puts the placeholder in place of the picture.
                    pictureImageView.setImageResource(R.drawable.profile_picture_placeholder);
                }

                @Override
                public void onResponse(ImageLoader.ImageContainer response,
                                       boolean isImmediate) {
                    // Volley can call onResponse first with isImmediate true and a null bitmap
                    // when the image isn't cached yet, then again once it arrives. A null bitmap
                    // is skipped, so the view keeps what it already shows.
                    Bitmap bitmap = response.getBitmap();
                    if (bitmap != null) {
                        pictureImageView.setImageBitmap(bitmap);
                    }
                }

            });
        } else {
            pictureImageView.setImageResource(R.drawable.profile_picture_placeholder);
        }

        // Detached first because a recycled holder still carries the listener bound to its
        // previous page. Without this, setChecked below would add or remove that other page's UID.
        viewHolder.isActiveCheckBox.setOnCheckedChangeListener(null);
        // The checkbox shows the selection list, so a row the user changed keeps its state
        // after scrolling.
        viewHolder.isActiveCheckBox.setChecked(mFacebookSelectedPageIds.contains(facebookAccountConfig.getUID()));

        viewHolder.rowLayout.setOnClickListener((View view) -> {
            // Flips the box rather than the selection, so the checkbox listener set below records
            // the change and row taps act the same as box taps.
            boolean isActive = !viewHolder.isActiveCheckBox.isChecked();
            viewHolder.isActiveCheckBox.setChecked(isActive);
        });

        UIUtil.tintCheckBoxCompat(viewHolder.isActiveCheckBox, colorProvider.getValue().getAccentColor());

        viewHolder.isActiveCheckBox.setOnCheckedChangeListener((CompoundButton compoundButton, boolean isChecked) -> {
            if(isChecked) {
                mFacebookSelectedPageIds.add(facebookAccountConfig.getUID());
            } else {
                mFacebookSelectedPageIds.remove(facebookAccountConfig.getUID());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFacebookAccountConfigs.size();
    }

    /**
     * Returns the adapter's own list, not a copy, so the caller sees every later tick and untick.
     */
    public List<String> getSelectedPageUIDS(){
        return mFacebookSelectedPageIds;
    }


    /**
     * Looks up the row's views once per holder, so binding doesn't search the view tree again.
     */
    public static class ViewHolder  extends RecyclerView.ViewHolder {
        public LinearLayout rowLayout;
        public CircleImageView pictureImageView;
        public TextView nameTextView;
        public TextView pageTypeTextView;
        public AppCompatCheckBox isActiveCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            rowLayout = itemView.findViewById(R.id.rowLayout);
            pictureImageView = itemView.findViewById(R.id.pictureImageView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            pageTypeTextView = itemView.findViewById(R.id.pageTypeTextView);
            isActiveCheckBox = itemView.findViewById(R.id.isActiveCheckBox);
        }
    }
}
