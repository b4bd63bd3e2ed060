/*
 * Shows statistics filters: up to three tab buttons, one per stats tab configuration from
 * StatsTabConfigsViewModel, plus a seek bar that picks how many days back the statistics start.
 * onCreateView fills the seek bar values, starts the view model with the SearchMode from the
 * arguments and rebuilds the buttons when its config list changes. Picking a button, or calling
 * bindListingStatusGroup, stores the current config, recolors the buttons, shows or hides the seek
 * bar and moves it to the listener's default day count, then reports both to the listener.
 * Releasing the seek bar reports again when its day count differs from that default.
 */
package com.alsavia.ui.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.quanelor.data.common.TimeFrequency;
import com.quanelor.data.listing.listingstatus.ListingStatusGroupKt;
import com.quanelor.data.listing.listingstatus.ListingStatusGroupType;
import com.quanelor.data.search.SearchAndStatsTimeFrequencies;
import com.quanelor.data.search.SearchMode;
import com.quanelor.data.search.stats.StatsTabConfig;
import com.alsavia.R;
import com.alsavia.databinding.StatsFiltersFragBinding;
import com.alsavia.ui.common.BaseFragment;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.common.extensionfunctions.TimeFrequencyExtensionFunctionsKt;
import com.alsavia.ui.utils.UIUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class StatsFiltersFragment extends BaseFragment {
    /**
     * Argument key written by newInstance and read by setupStatsTabConfigsViewModel.
     */
    private static final String SEARCH_MODE_KEY = "search_mode";
    /**
     * Set in onCreateView, so every method that touches views must run after it.
     */
    private StatsFiltersFragBinding mBinding;
    /**
     * Supplies the default day count per config and receives filter changes; must be set before
     * any config is bound, because initSinceSeekbar calls it without a null check.
     */
    private StatsFiltersFragment.OnStatsFiltersEventListener mCallback;
    /**
     * Refilled in each onCreateView. The seek bar progress is an index into this list, so the list
     * order must match the seek bar positions.
     */
    private ArrayList<StatsFiltersFragment.SinceValue> mSinceDateValues = new ArrayList();
    /**
     * Resolved lazily through Koin; its accent color marks the selected button and tints the seek
     * bar.
     */
    private Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);
    /**
     * Stays null until bindListingStatusGroup runs; the button click handler and the color refresh
     * both compare configs against it.
     */
    private StatsTabConfig mCurrentStatsTabConfig;
    /**
     * Resolved from Koin when the fragment is constructed, not lazily.
     */
    private StatsTabConfigsViewModel mStatsTabConfigsViewModel = KoinJavaComponent.<StatsTabConfigsViewModel>inject(StatsTabConfigsViewModel.class).getValue();

    /**
     * Stores the SearchMode in the arguments. Without them setupStatsTabConfigsViewModel neither
     * starts the view model nor builds the buttons.
     */
    public static StatsFiltersFragment newInstance(SearchMode searchMode) {
        StatsFiltersFragment fragment = new StatsFiltersFragment();
        Bundle arguments = new Bundle(1);
        arguments.putSerializable(SEARCH_MODE_KEY, searchMode);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The seek bar must be set up before the view model observer is registered, because
        // binding a config reads mSinceDateValues.
        this.mBinding = StatsFiltersFragBinding.inflate(inflater, container, false);
        initSinceSeekBar();

        setupStatsTabConfigsViewModel();

        return mBinding.getRoot();
    }

    /**
     * Sets up the StatsTabConfigsViewModel with the necessary configurations.
     * This method initializes the StatsTabConfigs in the viewModel, retrieves the SearchMode from the fragment's arguments,
     * and sets up an observer to handle changes in the StatsTabConfigs.
     *
     * @see StatsTabConfigsViewModel#getStatsTabConfigs()
     * @see StatsTabConfigsViewModel#initStatTabConfigs(SearchMode)
     */
    private void setupStatsTabConfigsViewModel() {
        // Retrieve the arguments bundle from the fragment
        Bundle bundle = getArguments();
        // When arguments are absent, nothing is observed and the tab buttons keep their layout
        // state.
        if (bundle != null) {
            // Extract the SearchMode from the bundle
            SearchMode searchMode = (SearchMode) bundle.getSerializable(StatsFiltersFragment.SEARCH_MODE_KEY);
            // Initialize the StatsTabConfigs in the viewModel with the retrieved SearchMode
            mStatsTabConfigsViewModel.initStatTabConfigs(searchMode);
            // Observe the StatsTabConfigs and update the buttons when they change
            mStatsTabConfigsViewModel.getStatsTabConfigs().observe(getViewLifecycleOwner(), this::initStatsTabConfigButtons);
        }
    }

    /**
     * Android recreates fragments through this public no-argument constructor, so state has to
     * travel in the arguments bundle.
     */
    public StatsFiltersFragment() {
        super();
    }

    public void setCallback(StatsFiltersFragment.OnStatsFiltersEventListener callback) {
        this.mCallback = callback;
    }

    /**
     * The order of steps matters. The config is stored first because the color refresh and the
     * seek bar setup both read it. The listener is notified last, so it gets the seek bar position
     * that was just reset to this config's default.
     */
    public void bindListingStatusGroup(StatsTabConfig statsTabConfig) {
        this.mCurrentStatsTabConfig = statsTabConfig;
        refreshListingStatusGroupColorInUI();
        initSinceSeekbar();
        onFilterChange();
    }

    private void initSinceSeekbar() {
        // Here the seek bar only changes visibility; its position is still reset and reported
        // either way.
        if (isSinceSeekbarVisible(mCurrentStatsTabConfig)) {
            this.mBinding.sinceDivider.setVisibility(View.VISIBLE);
            this.mBinding.sinceLayout.setVisibility(View.VISIBLE);
        } else {
            this.mBinding.sinceDivider.setVisibility(View.GONE);
            this.mBinding.sinceLayout.setVisibility(View.GONE);
        }
        initSeekbarSinceNbDays(this.mCallback.getFromNbDaysDefault(mCurrentStatsTabConfig));
    }

    /**
     * The seek bar shows only when none of the config's groups map to ACTIVE or COMING_SOON.
     */
    public boolean isSinceSeekbarVisible(StatsTabConfig config) {
        List<ListingStatusGroupType> types = ListingStatusGroupKt.toTypes(config.getGroups());
        return !types.contains(ListingStatusGroupType.ACTIVE) && !types.contains(ListingStatusGroupType.COMING_SOON);
    }

    private void initSeekbarSinceNbDays(int fromNbDays) {
        // If no value matches, the last (longest listed) position is used. With three values of 7,
        // 30 and 90 days, a default of 30 selects index 1 and a default of 45 falls back to index
        // 2.
        int selectedIndex = mSinceDateValues.size() - 1;
        int index = 0;
        for (SinceValue sinceValue : mSinceDateValues) {
            if (sinceValue.getFromNbDays() == fromNbDays) {
                selectedIndex = index;
                break;
            }
            index++;
        }
        this.mBinding.sinceSeekBar.setProgress(selectedIndex);
        // The label is set here as well, because SeekBar does not call onProgressChanged when
        // setProgress is given the position it already has.
        setSinceValueTextLabel(selectedIndex);
    }

    /**
     * Initializes the stats tab configuration buttons based on the provided list of StatsTabConfig.
     *
     * @param statsTabConfigList List of StatsTabConfig to be used for initializing buttons.
     */
    private void initStatsTabConfigButtons(final List<StatsTabConfig> statsTabConfigList) {
        // When there are no configs the whole filter view is hidden.
        if (statsTabConfigList.size() == 0) {
            mBinding.getRoot().setVisibility(View.GONE);
            return;
        }

        // Only three buttons exist, so configs after the third get no button.
        initSingleStatsButton(this.mBinding.firstTabButton, statsTabConfigList, 0);
        initSingleStatsButton(this.mBinding.secondTabButton, statsTabConfigList, 1);
        initSingleStatsButton(this.mBinding.thirdTabButton, statsTabConfigList, 2);
    }

    /**
     * Initializes a single button for a stats tab configuration.
     *
     * @param button         The button to be initialized.
     * @param statsTabConfigList  The list of StatsTabConfig to be used for setting button properties.
     * @param index          The index of this button in the list.
     */
    private void initSingleStatsButton(Button button, List<StatsTabConfig> statsTabConfigList, int index) {
        // Check if the current stat tabConfig should be visible based on the StatsTabConfig list size
        if (statsTabConfigList.size() > index) {
            StatsTabConfig statsTabConfig = statsTabConfigList.get(index);
            button.setText(statsTabConfig.getLabel());
            // Tapping the already selected config does nothing, so it sends no repeat filter
            // event.
            button.setOnClickListener(v -> {
                if (!mCurrentStatsTabConfig.equals(statsTabConfig)) {
                    bindListingStatusGroup(statsTabConfig);
                }
            });
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * The onFilterChange method is used to notify the listener when a user refines their filters
     */
    private void onFilterChange() {
        // The seek bar progress is an index into mSinceDateValues, which turns the position into a
        // day count.
        if (mCallback != null)
            mCallback.onFilterChanged(mCurrentStatsTabConfig, mSinceDateValues.get(this.mBinding.sinceSeekBar.getProgress()).getFromNbDays());
    }

    private void refreshListingStatusGroupColorInUI() {
        // Reads the latest emitted list; it is null before the first emission, and then only the
        // seek bar tint is applied.
        final List<StatsTabConfig> items = mStatsTabConfigsViewModel.getStatsTabConfigs().getValue();

        if (items != null) {
            if (!items.isEmpty()) {
                setListingStatusGroupButtonState(mBinding.firstTabButton, items.get(0));
            }
            if (items.size() > 1) {
                setListingStatusGroupButtonState(mBinding.secondTabButton, items.get(1));
            }
            if (items.size() > 2) {
                setListingStatusGroupButtonState(mBinding.thirdTabButton, items.get(2));
            }
        }

        UIUtil.tintSeekbarCompat(this.mBinding.sinceSeekBar, colorProvider.getValue().getAccentColor());
    }

    private void setListingStatusGroupButtonState(Button btn, StatsTabConfig statsTabConfig) {
        int backgroundColorId = ContextCompat.getColor(getContext(), R.color.light_gray);
        int textColorId = ContextCompat.getColor(getContext(), R.color.dark_gray);
        // The selected config gets an accent background and white text; every other button gets
        // light gray with dark gray text.
        if (statsTabConfig.equals(mCurrentStatsTabConfig)) {
            backgroundColorId = colorProvider.getValue().getAccentColor();
            textColorId = ContextCompat.getColor(getContext(), android.R.color.white);
        }
        UIUtil.setBackground(btn, UIUtil.tintDrawable(getResources(), R.drawable.stats_rounded_button, backgroundColorId));
        btn.setTextColor(textColorId);
    }


    private void initSinceSeekBar() {
        initSinceListValues();
        // A maximum of size - 1 keeps every progress value a valid index. For example, 3 values
        // give positions 0 to 2.
        this.mBinding.sinceSeekBar.setMax(mSinceDateValues.size() - 1);
        this.mBinding.sinceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
                int seekBarProgress = seekBar.getProgress();
                SinceValue value = mSinceDateValues.get(seekBarProgress);
                // Compares against the listener's default, not the previous selection. Releasing
                // the thumb on the default day count sends no event.
                if (value != null && value.getFromNbDays() != mCallback.getFromNbDaysDefault(mCurrentStatsTabConfig)) {
                    onFilterChange();
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Runs for programmatic changes as well as drags, so the label follows every step
            // before the value is committed.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setSinceValueTextLabel(progress);
            }
        });
    }

    private void initSinceListValues() {
        mSinceDateValues.clear();
        // Works on a copy, so removing the last frequency leaves the shared list unchanged. For
        // example, 4 frequencies give 3 seek positions.
        List<TimeFrequency> timeFrequencies2 = new ArrayList<>(SearchAndStatsTimeFrequencies.getValues());
        // The last time frequency is not offered here
        timeFrequencies2.remove(timeFrequencies2.size() - 1);
        for (TimeFrequency tf : timeFrequencies2) {
            mSinceDateValues.add(new StatsFiltersFragment.SinceValue(tf.getDays(), TimeFrequencyExtensionFunctionsKt.getLabel(tf)));
        }
    }

    private void setSinceValueTextLabel(int index) {
        SinceValue sinceValue = mSinceDateValues.get(index);
        this.mBinding.sinceValueTextView.setText(sinceValue.getLabel());
    }

    /**
     * Implemented by the host. getFromNbDaysDefault sets the initial seek position for each
     * config, and onFilterChanged receives each committed selection.
     */
    public interface OnStatsFiltersEventListener {
        void onFilterChanged(StatsTabConfig listingStatusGroup, int fromNbDays);

        int getFromNbDaysDefault(StatsTabConfig listingStatusGroup);
    }

    /**
     * Pairs a day count with its display label for one seek bar position. Serializable with a
     * fixed serialVersionUID.
     */
    public static class SinceValue implements Serializable {

        private static final long serialVersionUID = 201409181L;

        private final int fromNbDays;
        private final String label;

        public SinceValue(int fromNbDays, String label) {
            this.fromNbDays = fromNbDays;
            this.label = label;
        }

        public int getFromNbDays() {
            return fromNbDays;
        }

        public String getLabel() {
            return label;
        }
    }
}
