/*
 * Builds a vertical list of open-house rows for a listing and, when the listing's showing-request
 * agent has a non-empty showing-request configuration, adds a borderless button that starts a
 * showing request. The open houses come from the module config and are split by whether their
 * virtual visit URL is non-empty. Virtual ones are shown first under a title, and the rest are
 * grouped by type and appended with no heading. Each row is inflated into the shared mBinding and
 * filled from time fields that initFormatters sets for that row, so these calls must run in that
 * order for each row. Tapping a row either sends a calendar insert intent or opens the virtual URL
 * in a web view.
 */
package com.alsavia.ui.listingInfo.components.modulelist.modules;

import android.content.Intent;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;

import com.quanelor.data.address.AddressFormatter;
import com.quanelor.data.agent.Agent;
import com.quanelor.data.listing.ListingDetail;
import com.quanelor.data.listing.module.ListingModuleConfig;
import com.quanelor.data.listing.openhouse.OpenHouse;
import com.quanelor.data.listing.openhouse.OpenHouseType;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.alsavia.R;
import com.alsavia.databinding.ListingInfoModuleOpenHouseListRowBinding;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.common.extensionfunctions.AgentExtensionFunctionKt;
import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;
import com.alsavia.ui.listingInfo.ListingInfoFragmentDirections;
import com.alsavia.ui.listingInfo.components.listingedit.openhouse.common.OpenHouseDateFormatter;
import com.alsavia.ui.listingInfo.components.modulelist.ModuleContainerFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.koin.java.KoinJavaComponent;

public class ModuleOpenHouseFragment extends ModuleContainerFragment {

    //region properties
    private LinearLayout mContentLayout;
    /**
     * Set by bindOpenHouseList before any row is built; row click handlers read it later to get
     * the address for the calendar event.
     */
    private ListingDetail mListing;
    /**
     * Keeps the value from the last bind in which the listing had details; it decides whether the
     * showing-request button is added.
     */
    private Agent mShowingRequestDefaultAgent;
    /**
     * Start and end of the row currently being built; initFormatters overwrites both for each row
     * before addDate and addTime read them.
     */
    private DateTime mServerDateTimeFrom;
    private DateTime mServerDateTimeTo;
    private OpenHouseDateFormatter mDateFormatter;
    /**
     * Binding of the row most recently inflated; createOpenHouseRow reassigns it per row, so the
     * add* helpers only affect that row.
     */
    private ListingInfoModuleOpenHouseListRowBinding mBinding;
    private final Lazy<BrandingColorProvider> colorProvider =
            KoinJavaComponent.inject(BrandingColorProvider.class);
    //endregion

    //region lifecycle
    public static ModuleOpenHouseFragment newInstance(@NonNull ListingModuleConfig.OpenHouseConfig openHouseConfig) {
        ModuleOpenHouseFragment fragment = new ModuleOpenHouseFragment();
        // Hands the config to the shared container setup; the listingModuleConfig cast in the list
        // getters depends on it being an OpenHouseConfig.
        Companion.newInstance(fragment, openHouseConfig);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the container is told the module is loaded even when its
        // content was built earlier.
        notifyModuleLoaded();
    }

    @Override
    public void fillModuleContent() {
        // mContentLayout doubles as the built-once flag: after the first call, later calls leave
        // the existing rows alone.
        if (mContentLayout == null) {
            initModuleUI();
        }
    }
    //endregion

    //region setUpModule
    private void initModuleUI() {
        mContentLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams contentLayoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContentLayout.setLayoutParams(contentLayoutParams);
        mContentLayout.setOrientation(LinearLayout.VERTICAL);
        // The layout is assigned before binding because bindOpenHouseList adds every view to it.
        bindOpenHouseList();

    }

    private Map<OpenHouseType, List<OpenHouse>> getOpenHouseListByTypeMap() {
        List<OpenHouse> openHouses = ((ListingModuleConfig.OpenHouseConfig) listingModuleConfig).getOpenHouses();
        Map<OpenHouseType, List<OpenHouse>> openHousesByType = new HashMap<>();
        for (OpenHouse openHouse : openHouses) {
            // Virtual visits are left out here and listed separately by
            // getVirtualOpenHouseHackedList, so each open house lands in exactly one of the two
            // collections.
            if (isVirtualVisit(openHouse)) continue;
            if (!openHousesByType.containsKey(openHouse.getType())) {
                openHousesByType.put(openHouse.getType(), new ArrayList<>());
            }
            // The list for this type exists at this point, either from an earlier open house or
            // from the put just above.
            openHousesByType.get(openHouse.getType()).add(openHouse);
        }
        return openHousesByType;
    }

    private boolean isVirtualVisit(OpenHouse openHouse) {
        // Any non-empty URL counts as virtual; URL validity is checked only when the row is
        // clicked.
        return !openHouse.getVirtualVisitUrl().isEmpty();
    }

    private List<OpenHouse> getVirtualOpenHouseHackedList() {
        List<OpenHouse> openHouses = ((ListingModuleConfig.OpenHouseConfig) listingModuleConfig).getOpenHouses();
        List<OpenHouse> result = new ArrayList<>();
        for (OpenHouse openHouse : openHouses) {
            if (isVirtualVisit(openHouse)) {
                result.add(openHouse);
            }
        }
        return result;
        }

    private void generateOpenHouseLayout() {
        Map<OpenHouseType, List<OpenHouse>> openHousesByType = getOpenHouseListByTypeMap();
        List<OpenHouse> openHousesVirtual = getVirtualOpenHouseHackedList();

        // True when at least one non-virtual type group or one virtual open house exists; with
        // neither, no rows or titles are added.
        boolean hasOpenHouses = openHousesByType.keySet().size() > 0 || openHousesVirtual.size() > 0;
        if (hasOpenHouses) {
            TableLayout tableLayout = new TableLayout(getContext());
            TableLayout.LayoutParams tableParams =
                    new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tableLayout.setLayoutParams(tableParams);
            // The virtual section, title included, is added before the typed rows, so it always
            // appears first.
            if (openHousesVirtual.size() > 0) {
                createVirtualOpenHouseTable(openHousesVirtual);
            }

            // The map is a HashMap, so the order of the type groups on screen is not defined;
            // within a group, rows keep the config order.
            for (OpenHouseType openHouseType : openHousesByType.keySet()) {
                if (!openHousesByType.get(openHouseType).isEmpty()) {
                    createTypeTable(openHousesByType.get(openHouseType));
                }
            }

        }
    }

    /**
     * Adds each row straight to mContentLayout, one after another, with no table or heading for
     * the type.
     */
    private void createTypeTable(@NonNull List<OpenHouse> openHouses) {
        for (OpenHouse openHouse : openHouses) {
            TableRow openHouseRow = createOpenHouseRow(openHouse);
            mContentLayout.addView(openHouseRow);
        }
    }

    private void createVirtualOpenHouseTable(@NonNull List<OpenHouse> openHouses) {
        // The title label is added only when this method is called, which generateOpenHouseLayout
        // does only for a non-empty virtual list.
        TextView textView = createTableTitleLabel(getString(R.string.listing_module_open_house_virtual_table_title));
        mContentLayout.addView(textView);

        for (OpenHouse openHouse : openHouses) {
            TableRow openHouseRow = createOpenHouseRow(openHouse);
            mContentLayout.addView(openHouseRow);
        }
    }

    private void bindOpenHouseList() {
        // Clears earlier rows and the button so a rebind does not duplicate them.
        mContentLayout.removeAllViews();
        mListing = getListing();
        if (mListing != null) {
            if (!mListing.isEmptyDetails()) {
                mShowingRequestDefaultAgent = mListing.getShowingRequestAgent();
                generateOpenHouseLayout();
            }
        }

        // The button is added only when the agent exists, its showing-request config is not empty,
        // and a listing is loaded.
        if (mShowingRequestDefaultAgent != null && !mShowingRequestDefaultAgent.getShowingRequestConfig().isEmpty() && mListing != null) {
            Button btn = new Button(requireContext(), null, R.attr.borderlessButtonStyle);
            btn.setTextColor(colorProvider.getValue().getAccentColor());

            // 10 dp of vertical padding on the button, converted to pixels for the screen density.
            int paddingInDp = NumberExtensionFunctionsKt.getDpToPx(10f);
            btn.setPadding(0, paddingInDp, 0, paddingInDp);
            btn.setText(mShowingRequestDefaultAgent.getShowingRequestConfig().getLabel().toUpperCase());
            mContentLayout.addView(btn);
            // Cast is valid after addView, because LinearLayout gives a child without params its
            // own LinearLayout.LayoutParams; the button is then stretched to full width.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btn.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            // The handler reads the fields when the button is tapped, using the agent and listing
            // from this bind.
            btn.setOnClickListener((view) -> AgentExtensionFunctionKt.startShowingRequest(
                    mShowingRequestDefaultAgent,
                    mListing.getSummary(),
                    requireActivity()
            ));
        }else {
            // Without a button, 20 dp of bottom padding goes on the whole content layout instead.
            int paddingInDp = NumberExtensionFunctionsKt.getDpToPx(20f);
            mContentLayout.setPadding(0, 0,0, paddingInDp);
        }
        // Hands the filled layout to the container as this module's content.
        setContent(mContentLayout);
    }

    /**
     * Label indented 20 dp from the start, in Body2 style.
     */
    private TextView createTableTitleLabel(String label) {
        TextView openHouseTypeLabel = new TextView(requireContext());
        int paddingListInDp = NumberExtensionFunctionsKt.getDpToPx(20f);
        openHouseTypeLabel.setPadding(paddingListInDp, 0, 0, 0);
        openHouseTypeLabel.setTextAppearance(getContext(), R.style.TextAppearance_MaterialComponents_Body2);
        openHouseTypeLabel.setText(label);
        return openHouseTypeLabel;
    }

    /**
     * Create open house row from binding layout
     */
    private TableRow createOpenHouseRow(OpenHouse openHouse) {
        // Inflates a new row and stores its binding in the shared field that the following add*
        // calls fill.
        mBinding = ListingInfoModuleOpenHouseListRowBinding.inflate(getLayoutInflater());
        TableRow openHouseRow = (TableRow) mBinding.getRoot();
        // Must run before addDate and addTime, which read the parsed times and the formatter it
        // sets.
        initFormatters(openHouse);
        addDate();
        addTime();
        addComments(openHouse);
        // Regular open houses go to the calendar, virtual ones open their URL
        openHouseRow.setOnClickListener((view) -> {
            // The listener tests the open house it captured, not the shared fields, so each row
            // keeps its own behavior after later rows are built.
            if (!isVirtualVisit(openHouse) ) {
                addToCalendar(mListing,
                        openHouse.getTitle(),
                        openHouse.getStartTime(),
                        openHouse.getEndTime());
            } else {
                // A virtual visit with an invalid URL does nothing when tapped.
                if (URLUtil.isValidUrl(openHouse.getVirtualVisitUrl())) {
                    openWebActivity(view, openHouse);
                }
            }
        });
        return openHouseRow;
    }

    private void initFormatters(OpenHouse openHouse) {
        // The start and end Dates are formatted to strings and parsed back with this pattern;
        // withOffsetParsed gives each DateTime the offset read from the string rather than the
        // default zone.
        DateTimeFormatter dateTimeFormat = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
        mServerDateTimeFrom =
                dateTimeFormat.withOffsetParsed().parseDateTime(RemoteServiceUtil.formatDateTime(openHouse.getStartTime()));
        mServerDateTimeTo =
                dateTimeFormat.withOffsetParsed().parseDateTime(RemoteServiceUtil.formatDateTime(openHouse.getEndTime()));
        mDateFormatter = new OpenHouseDateFormatter(requireContext());
    }

    /**
     * The date text shows the start and end dates through OpenHouseDateFormatter, in Subtitle2
     * style with the theme's secondary text color.
     */
    private void addDate() {
        TypedValue typedValue = new TypedValue();
        requireContext().getTheme().resolveAttribute(android.R.attr.textColorSecondary, typedValue, true);
        mBinding.dateTextView.setTextAppearance(getContext(), R.style.TextAppearance_MaterialComponents_Subtitle2);
        mBinding.dateTextView.setText(mDateFormatter.formatToServerDate(mServerDateTimeFrom.toDate(), mServerDateTimeTo.toDate()));
        // If the theme attribute points to a color resource, resourceId is non-zero and the color
        // is looked up; otherwise the attribute holds a raw color value in data.
        mBinding.dateTextView.setTextColor(typedValue.resourceId != 0 ? ContextCompat.getColor(requireContext(), typedValue.resourceId) : typedValue.data);
    }

    private void addTime() {
        String timeRange = mDateFormatter.formatToServerTimeRange(mServerDateTimeFrom.toDate(), mServerDateTimeTo.toDate());
        // An empty range leaves the time view with whatever text the row layout gives it.
        if (!TextUtils.isEmpty(timeRange)) {
            mBinding.timeTextView.setText(timeRange);
        }
    }

    /**
     * Comments, when present, are styled as a caption in the secondary color; a row without
     * comments hides the view so it takes no space.
     */
    private void addComments(OpenHouse openHouse) {
        if (!openHouse.getComments().isEmpty()) {
            TypedValue typedValue = new TypedValue();
            requireContext().getTheme().resolveAttribute(android.R.attr.textColorSecondary, typedValue, true);
            mBinding.commentsTextView.setText(openHouse.getComments());
            mBinding.commentsTextView.setTextAppearance(getContext(), R.style.TextAppearance_MaterialComponents_Caption);
            // Same theme-color rule as in addDate.
            mBinding.commentsTextView.setTextColor(typedValue.resourceId != 0 ? ContextCompat.getColor(requireContext(), typedValue.resourceId) : typedValue.data);
        } else {
            mBinding.commentsTextView.setVisibility(View.GONE);
        }
    }

    private void openWebActivity(View view, OpenHouse openHouse) {
        ListingInfoFragmentDirections.ActionListingInfoFragmentToWebViewActivity args =
                ListingInfoFragmentDirections.actionListingInfoFragmentToWebViewActivity(
                getString(R.string.listing_module_open_house_virtual_webview_title),
                openHouse.getVirtualVisitUrl(),
                null
        );
        // Navigates through the NavController that owns the tapped row view, passing the web view
        // title and the virtual visit URL.
        Navigation.findNavController(view).navigate(args);
    }

    /**
     * Add the open house to the device calendar
     */
    private void addToCalendar(ListingDetail listing, String title, @Nullable Date startTime, @Nullable Date endTime) {
        // Insert intent with the calendar event MIME type, so a calendar app opens a new-event
        // screen filled with the extras below.
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setType("vnd.android.cursor.item/event");

        // Times go in as epoch milliseconds; a null start or end is simply left out.
        if (startTime != null) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime.getTime());
        }
        if (endTime != null) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTime());
        }

        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(CalendarContract.Events.TITLE, title);
        }

        // The location is always set, from the listing summary address with its postal code.
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, new AddressFormatter(listing.getSummary().getAddress()).toAddressWithPostalCodeString());
        startActivity(intent);
    }
//endregion
}
