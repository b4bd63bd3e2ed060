/*
 * Renders a list of settings rows in a RecyclerView, where each row is one of four kinds:
 * clickable, switch, seekbar or radio group. One inflated layout holds the controls for every
 * kind. onBindViewHolder binds the title and tinted icon, then dispatches by instanceof to a bind
 * method that hides the other kinds' controls and shows its own. User changes are written back
 * into the item model (checked state, progress, selected index) and then passed to the item's
 * listener interface along with the holder's adapter position. Because rows are recycled, each
 * bind method resets the listeners, visibility and background a previous item may have left.
 */
package com.alsavia.ui.mainmenu.tabcontent.settingsmenu.common;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.R;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.utils.UIUtil;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Allows displaying of a list of setting items in a RecyclerView.
 */
public class SettingItemsAdapter extends RecyclerView.Adapter<SettingItemsAdapter.ViewHolder> {

    /**
     * Used to load icon drawables, apply the ripple background and create radio buttons during
     * binding.
     */
    private Context mContext;
    /**
     * Held by reference, not copied, so edits a caller makes to this list show up only after the
     * usual RecyclerView notify calls.
     */
    private List<SettingItem> mSettingItems;

    /**
     * Layout inflated for every row; ViewHolder reads any layout given here through the same set
     * of view ids.
     */
    private int mLayoutResId = 0;

    /**
     * Resolved lazily through Koin on the first getValue(); its accent color tints icons and radio
     * buttons.
     */
    private Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);

    public SettingItemsAdapter(Context context, List<SettingItem> settingItems) {
        this(context, settingItems, R.layout.settings_list_item_row);
    }

    public SettingItemsAdapter(Context context, List<SettingItem> settingItems, int layoutResId) {
        mContext = context;
        mSettingItems = settingItems;
        mLayoutResId = layoutResId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the cast requires
        // the layout root to be a ViewGroup.
        View view = ((ViewGroup) LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SettingItem settingItem = mSettingItems.get(position);
        holder.titleTextView.setText(settingItem.getTitle());

        // A resource id of 0 means the item has no icon, and GONE lets the title take the freed
        // space.
        if (settingItem.getIconDrawableResId() != 0) {
            Drawable icon = ContextCompat.getDrawable(mContext, settingItem.getIconDrawableResId());

            if (icon != null) {
                // SRC_ATOP paints the accent color only where the icon has pixels, keeping the
                // icon's shape.
                icon.setColorFilter(colorProvider.getValue().getAccentColor(), PorterDuff.Mode.SRC_ATOP);
            }
            holder.iconImageView.setImageDrawable(icon);
            holder.iconImageView.setVisibility(View.VISIBLE);
        } else {
            holder.iconImageView.setVisibility(View.GONE);
        }

        // A SettingItem subclass outside these four gets only its title and icon bound.
        if (settingItem instanceof SettingClickableItem) {
            bindSettingClickableItem(holder, position);
        } else if (settingItem instanceof SettingSwitchItem) {
            bindSettingSwitchItem(holder, position);
        } else if (settingItem instanceof SettingSeekbarItem) {
            bindSettingSeekbarItem(holder, position);
        } else if (settingItem instanceof SettingRadioGroupItem) {
            bindSettingRadioGroupItem(holder, position);
        }
    }

    private void bindSettingClickableItem(final SettingItemsAdapter.ViewHolder holder, final int position) {
        final SettingClickableItem setting = (SettingClickableItem) mSettingItems.get(position);

        holder.onOffSwitch.setVisibility(View.GONE);
        holder.seekBar.setVisibility(View.GONE);
        holder.sliderValueTextView.setVisibility(View.GONE);
        holder.radioGroup.setVisibility(View.GONE);

        // TextUtils.isEmpty is true for both null and "", so either value hides the secondary
        // text.
        if (!TextUtils.isEmpty(setting.getContent())) {
            holder.contentTextView.setVisibility(View.VISIBLE);
            holder.contentTextView.setText(setting.getContent());
        } else {
            holder.contentTextView.setVisibility(View.GONE);
        }

        // Restores the ripple that the seekbar and radio-group binds remove from recycled rows.
        UIUtil.setSelectableItemBackground(mContext, holder.rowLayout);

        // The item and its listener are looked up again at click time, so a null listener makes
        // the click show only the ripple.
        holder.rowLayout.setOnClickListener(view -> {
            OnItemClickListener onItemClickListener = ((SettingClickableItem) mSettingItems.get(position)).getOnItemClickListener();

            if (onItemClickListener != null) {
                onItemClickListener.onItemClicked(holder.getAdapterPosition());
            }
        });
    }


    private void bindSettingSwitchItem(final SettingItemsAdapter.ViewHolder holder, final int position) {
        final SettingSwitchItem settingSwitchItem = (SettingSwitchItem) mSettingItems.get(position);

        holder.seekBar.setVisibility(View.GONE);
        holder.sliderValueTextView.setVisibility(View.GONE);
        holder.contentTextView.setVisibility(View.GONE);
        holder.radioGroup.setVisibility(View.GONE);

        holder.onOffSwitch.setVisibility(View.VISIBLE);
        // detach the listener of a recycled row so setting the state doesn't update another item
        holder.onOffSwitch.setOnCheckedChangeListener(null);
        holder.onOffSwitch.setChecked(settingSwitchItem.isChecked());

        final OnSwitchChangeListener onSwitchChangeListener = settingSwitchItem.getOnSwitchChangeListener();

        if (onSwitchChangeListener != null) {
            // The label depends on the current checked state and is shown as the switch's own
            // text.
            holder.onOffSwitch.setText(onSwitchChangeListener.getSwitchLabel(holder.getAdapterPosition(), settingSwitchItem.isChecked()));
        }

        // Writing the new state into the model first means a later rebind shows what the user
        // chose; the label is then refreshed and the caller notified.
        holder.onOffSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            SettingSwitchItem settingSwitchItem1 = (SettingSwitchItem) mSettingItems.get(position);
            settingSwitchItem1.setIsChecked(isChecked);
            OnSwitchChangeListener onSwitchChangeListener1 = settingSwitchItem1.getOnSwitchChangeListener();

            if (onSwitchChangeListener1 != null) {
                holder.onOffSwitch.setText(onSwitchChangeListener1.getSwitchLabel(holder.getAdapterPosition(), isChecked));
                onSwitchChangeListener1.onSwitchChanged(holder.getAdapterPosition(), isChecked);
            }
        });

        UIUtil.setSelectableItemBackground(mContext, holder.rowLayout);

        // allow for the entire item to be clickable for ease of use
        holder.rowLayout.setOnClickListener(view -> holder.onOffSwitch.setChecked(!holder.onOffSwitch.isChecked()));
    }

    private void bindSettingSeekbarItem(final SettingItemsAdapter.ViewHolder holder, final int position) {
        final SettingSeekbarItem settingSeekbarItem = (SettingSeekbarItem) mSettingItems.get(position);

        // remove selectable background incase its been set by another item that is higher up off screen and has been recycled
        holder.rowLayout.setOnClickListener(null);
        UIUtil.removeSelectableItemBackground(holder.rowLayout);

        holder.onOffSwitch.setVisibility(View.GONE);
        holder.contentTextView.setVisibility(View.GONE);
        holder.radioGroup.setVisibility(View.GONE);

        holder.seekBar.setVisibility(View.VISIBLE);
        holder.sliderValueTextView.setVisibility(View.VISIBLE);
        // Provisional text only; the listener's label replaces it at the end of this method.
        holder.sliderValueTextView.setText(String.valueOf(settingSeekbarItem.getProgressValue()));

        // Setting the maximum before the progress avoids clamping. For example, with a recycled
        // max of 100 and an item with max 200 and progress 150, setting progress first would clip
        // it to 100.
        holder.seekBar.setMax(settingSeekbarItem.getProgressMax());

        holder.seekBar.setOnSeekBarChangeListener(new AppCompatSeekBar.OnSeekBarChangeListener() {
            // Runs for drags and for programmatic setProgress calls alike. It only refreshes the
            // label; the model is not updated until the touch is released.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                SettingSeekbarItem settingSeekbarItem = (SettingSeekbarItem) mSettingItems.get(position);
                holder.sliderValueTextView.setText(settingSeekbarItem.getOnSeekbarChangeListener().getSeekbarLabel(holder.getAdapterPosition(), progress));
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                // intentional no-op
            }

            // Storing and reporting on release means the caller gets one final value rather than
            // every intermediate step of a drag.
            public void onStopTrackingTouch(SeekBar seekBar) {
                SettingSeekbarItem settingSeekbarItem = (SettingSeekbarItem) mSettingItems.get(position);
                settingSeekbarItem.setProgressValue(holder.seekBar.getProgress());
                OnSeekbarChangeListener onSeekbarChangeListener = settingSeekbarItem.getOnSeekbarChangeListener();
                onSeekbarChangeListener.onSeekbarChanged(holder.getAdapterPosition(), holder.seekBar.getProgress());
            }
        });

        // The listener is already attached, so a changed progress updates the label through
        // onProgressChanged. The next line covers the case where the progress is unchanged and no
        // callback fires. This item kind therefore needs a non-null OnSeekbarChangeListener.
        holder.seekBar.setProgress(settingSeekbarItem.getProgressValue());
        holder.sliderValueTextView.setText(settingSeekbarItem.getOnSeekbarChangeListener().getSeekbarLabel(holder.getAdapterPosition(), settingSeekbarItem.getProgressValue()));
    }

    private void bindSettingRadioGroupItem(SettingItemsAdapter.ViewHolder holder, final int position) {
        final SettingRadioGroupItem settingRadioGroupItem = (SettingRadioGroupItem) mSettingItems.get(position);

        // remove selectable background incase its been set by another item that is higher up off screen and has been recycled
        holder.rowLayout.setOnClickListener(null);
        UIUtil.removeSelectableItemBackground(holder.rowLayout);

        holder.onOffSwitch.setVisibility(View.GONE);
        holder.contentTextView.setVisibility(View.GONE);
        holder.seekBar.setVisibility(View.GONE);
        holder.sliderValueTextView.setVisibility(View.GONE);

        holder.radioGroup.setVisibility(View.VISIBLE);

        List<String> radioGroupValues = settingRadioGroupItem.getRadioGroupValues();
        // Buttons are rebuilt on every bind, which drops the previous item's buttons along with
        // their listeners.
        holder.radioGroup.removeAllViews();

        int index = 0;

        for (String value : radioGroupValues) {
            // Effectively final copy of the loop index so each lambda keeps its own button's
            // index.
            final int itemIndex = index;
            AppCompatRadioButton radioButtonView = new AppCompatRadioButton(mContext);
            radioButtonView.setText(value);
            // Each button spans the row width and shares the space equally through weight 1.
            radioButtonView.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            UIUtil.tintRadioButtonCompat(radioButtonView, colorProvider.getValue().getAccentColor());

            holder.radioGroup.addView(radioButtonView);

            // Checked before the listener is attached, so restoring the saved selection fires no
            // callback. A selectedIndex outside the list, such as -1, leaves no button checked.
            radioButtonView.setChecked(index == settingRadioGroupItem.getSelectedIndex());

            // Checking one button unchecks the old one, which fires with isChecked false and is
            // ignored. For example, with 0 selected, tapping 2 fires false for button 0, then true
            // for button 2, which stores 2 and reports (position, 2).
            radioButtonView.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (isChecked) {
                    SettingItem settingItem2 = mSettingItems.get(position);
                    SettingRadioGroupItem settingRadioGroupItem1 = (SettingRadioGroupItem) settingItem2;
                    OnRadioGroupChangeListener onRadioGroupChangeListener = settingRadioGroupItem1.getOnRadioGroupChangeListener();

                    settingRadioGroupItem1.setSelectedIndex(itemIndex);

                    if (onRadioGroupChangeListener != null) {
                        onRadioGroupChangeListener.onRadioGroupChanged(holder.getAdapterPosition(), itemIndex);
                    }
                }
            });

            index++;
        }

    }

    @Override
    public int getItemCount() {
        return mSettingItems.size();
    }

    /**
     * Looks up all the row's controls once per inflated view, so binding never searches the view
     * tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup rowLayout;
        public ImageView iconImageView;
        public TextView titleTextView;
        public TextView sliderValueTextView;
        public TextView contentTextView;
        public SwitchCompat onOffSwitch;
        public AppCompatSeekBar seekBar;
        public RadioGroup radioGroup;
        /**
         * Resolved separately from the adapter's provider and used here only to tint the switch
         * and seekbar once, since their tint does not vary by item.
         */
        private Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);

        public ViewHolder(View itemView) {
            super(itemView);

            rowLayout = itemView.findViewById(R.id.rowLayout);
            iconImageView = itemView.findViewById(R.id.iconImageView);
            titleTextView = itemView.findViewById(R.id.titleTextView);
            contentTextView = itemView.findViewById(R.id.contentTextView);
            // The field name differs from the view id slideValueTextView, which a custom layout
            // must use.
            sliderValueTextView = itemView.findViewById(R.id.slideValueTextView);
            onOffSwitch = itemView.findViewById(R.id.onOffSwitch);
            // Tinting happens per holder rather than per bind because every row uses the same
            // accent color.
            UIUtil.tintSwitchCompat(onOffSwitch, colorProvider.getValue().getAccentColor());
            seekBar = itemView.findViewById(R.id.seekBar);
            UIUtil.tintSeekbarCompat(seekBar, colorProvider.getValue().getAccentColor());
            radioGroup = itemView.findViewById(R.id.radioGroup);
        }
    }

    /**
     * Base model for one row. key identifies the setting for callers and is never read by the
     * adapter, while title and icon are bound for every kind.
     */
    public static abstract class SettingItem {
        String key;
        int iconDrawableResId;
        String title;

        public SettingItem(String key, String title) {
            // Icon id 0 is the no-icon value that onBindViewHolder checks for.
            this(key, 0, title);
        }

        public SettingItem(String key, int iconDrawableResId, String title) {
            this.key = key;
            this.iconDrawableResId = iconDrawableResId;
            this.title = title;
        }

        public String getKey() {
            return key;
        }

        public int getIconDrawableResId() {
            return iconDrawableResId;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Takes effect on screen only after the row is rebound.
         */
        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Row that opens something on tap, with optional secondary text; a null listener keeps the row
     * tappable without any callback.
     */
    public static class SettingClickableItem extends SettingItem {

        String content;
        OnItemClickListener onItemClickListener;

        public SettingClickableItem(String key, String title, String content, @Nullable OnItemClickListener onItemClickListener) {
            this(key, 0, title, content, onItemClickListener);
        }

        public SettingClickableItem(String key, int iconDrawableResId, String title, String content, @Nullable OnItemClickListener onItemClickListener) {
            super(key, iconDrawableResId, title);
            this.content = content;
            this.onItemClickListener = onItemClickListener;
        }

        public String getContent() {
            return content;
        }

        public OnItemClickListener getOnItemClickListener() {
            return onItemClickListener;
        }
    }

    /**
     * Switch row. Its constructor always passes icon id 0, so switch rows never show an icon.
     */
    public static class SettingSwitchItem extends SettingItem {

        /**
         * Kept in sync with the switch by the checked-change listener, so a rebind restores the
         * user's last choice.
         */
        boolean isChecked;
        OnSwitchChangeListener onSwitchChangeListener;

        public SettingSwitchItem(String key, String title, boolean isChecked, @Nullable OnSwitchChangeListener onSwitchChangeListener) {
            super(key, title);
            this.isChecked = isChecked;
            this.onSwitchChangeListener = onSwitchChangeListener;
        }

        public OnSwitchChangeListener getOnSwitchChangeListener() {
            return onSwitchChangeListener;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }
    }

    /**
     * Slider row whose stored progress changes only when the user releases the thumb.
     */
    public static class SettingSeekbarItem extends SettingItem {

        int progresValue;
        /**
         * Passed to SeekBar.setMax, so the range runs from 0 to this value.
         */
        int progressMax;
        OnSeekbarChangeListener onSeekbarChangeListener;

        public SettingSeekbarItem(String key, String title, int progresValue, int progressMax, OnSeekbarChangeListener onSeekbarChangeListener) {
            super(key, title);
            this.progresValue = progresValue;
            this.progressMax = progressMax;
            this.onSeekbarChangeListener = onSeekbarChangeListener;
        }

        public int getProgressMax() {
            return progressMax;
        }

        public int getProgressValue() {
            return progresValue;
        }

        public void setProgressValue(int progressValue) {
            progresValue = progressValue;
        }

        public OnSeekbarChangeListener getOnSeekbarChangeListener() {
            return onSeekbarChangeListener;
        }
    }

    /**
     * Row of mutually exclusive choices; selectedIndex indexes radioGroupValues, one button per
     * string in list order.
     */
    public static class SettingRadioGroupItem extends SettingItem {

        int selectedIndex;
        List<String> radioGroupValues;
        OnRadioGroupChangeListener onRadioGroupChangeListener;

        public SettingRadioGroupItem(String key, String title, int selectedIndex, List<String> radioGroupValues, OnRadioGroupChangeListener onRadioGroupChangeListener) {
            super(key, title);
            this.selectedIndex = selectedIndex;
            this.radioGroupValues = radioGroupValues;
            this.onRadioGroupChangeListener = onRadioGroupChangeListener;
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        /**
         * Read on every bind, so changing this list changes the buttons after the row is rebound.
         */
        public List<String> getRadioGroupValues() {
            return radioGroupValues;
        }

        public OnRadioGroupChangeListener getOnRadioGroupChangeListener() {
            return onRadioGroupChangeListener;
        }
    }


    /**
     * Receives the holder's adapter position at click time rather than the bound position.
     */
    public interface OnItemClickListener {
        void onItemClicked(int position);
    }

    public interface OnSwitchChangeListener {
        /**
         * Called at bind and after each toggle; the returned text becomes the switch's label.
         */
        String getSwitchLabel(int position, boolean isChecked);

        void onSwitchChanged(int position, boolean isChecked);
    }

    public interface OnSeekbarChangeListener {
        /**
         * Called for every progress change, including programmatic ones during bind, so it should
         * be cheap.
         */
        String getSeekbarLabel(int position, int progress);

        /**
         * Called once per completed drag with the final progress.
         */
        void onSeekbarChanged(int position, int progress);
    }

    public interface OnRadioGroupChangeListener {
        /**
         * Called only for the newly checked button, after the model already holds selectedIndex.
         */
        void onRadioGroupChanged(int position, int selectedIndex);
    }
}
