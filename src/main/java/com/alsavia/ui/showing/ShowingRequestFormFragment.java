/*
 * Builds a showing request form in which the user picks a date, one or more time slots for it, and
 * contact details, which the host activity reads through the public getters once validateForm
 * passes. Dates come from GetShowingAvailabilities requests and pile up in one insertion-ordered
 * map. A page is fetched first when the view is built, and again when the horizontal date list is
 * scrolled near its end. Each fetch starts the day after the last loaded date and stops 28 days
 * from today. Selections are stored as indexes into the map's key order and into the chosen date's
 * slot list. onAttach must bind the activity as OnShowingEventListener before onCreateView calls
 * it.
 */
package com.alsavia.ui.showing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quanelor.core.DataUtil;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.alsavia.R;
import com.alsavia.data.ShowingDate;
import com.alsavia.data.ShowingSlot;
import com.alsavia.databinding.ShowingRequestFormFragmentBinding;
import com.alsavia.firebase.analytics.ScreenNameUtil;
import com.alsavia.network.GetShowingAvailabilities;
import com.alsavia.ui.common.BaseAppCompatActivity;
import com.alsavia.ui.common.BaseFragment;
import com.alsavia.ui.common.component.AppToast;
import com.alsavia.ui.common.component.EndlessRecyclerViewScrollListener;
import com.alsavia.ui.common.component.HorizontalSpaceItemDecorator;
import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;
import com.alsavia.ui.contact.ContactsActivity;
import com.alsavia.ui.utils.DateUtil;
import com.alsavia.ui.utils.UIUtil;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.joda.time.LocalTime;

public class ShowingRequestFormFragment extends BaseFragment {
    /**
     * Sent with the contacts screen launch and matched again in onActivityResult to fill the name,
     * phone and email fields.
     */
    private static final int SELECT_CONTACT_REQUEST_CODE = 1;
    private static final int DATE_OR_TIME_SLOT_DIVIDER_SPACE_DP = 10;
    private static final int ENDLESS_SCROLL_VISIBLE_THRESHOLD = 4;
    /**
     * Counted from today's midnight; sendGetShowingAvailabilitiesRequest refuses any start date on
     * or after that limit.
     */
    private static final int MAX_SHOWING_DAYS_TO_FECTH = 28;

    private OnShowingEventListener mCallback;

    /**
     * Positions in both recycler views are indexes into this map's key order, so insertion order
     * must be kept. If the view is rebuilt while the fragment instance lives, onCreateView redraws
     * from this map instead of fetching again.
     */
    private LinkedHashMap<Date, ShowingDate> mShowingAvailabilitiesList = new LinkedHashMap<>();
    private ShowingRequestFormFragmentBinding binding;
    private EndlessRecyclerViewScrollListener mEndlessRecyclerViewScrollListener;
    private LinearLayoutManager mSelectDateLinearLayoutManager;

    private GetShowingAvailabilities mGetShowingAvailabilitiesRequest;

    private String mMlsNumber;
    private String mBoardAgentId;
    private ShowingDatesAdapter mShowingDatesAdapter;

    /**
     * Stays at -1 until a date is tapped; validateForm rejects the form while it is negative.
     */
    private int mSelectedDateIndex = -1;
    /**
     * Slot positions within the date at mSelectedDateIndex; the date adapter callback replaces
     * this list with an empty one when a different date is picked.
     */
    private List<Integer> mSelectedTimeSlotIndexes = new ArrayList<>();

    public enum ArgumentKey {
        MLS_NUMBER("mls_number"),
        BOARD_AGENT_ID("board_agent_id");

        private final String key;

        ArgumentKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * The Bundle size is only an initial capacity, and both values go in. They are read back with
     * getString, which works because the stored objects are Strings.
     */
    public static ShowingRequestFormFragment newInstance(String mlsNumber, String boardAgentId) {
        ShowingRequestFormFragment fragment = new ShowingRequestFormFragment();
        Bundle args = new Bundle(1);
        args.putSerializable(ArgumentKey.MLS_NUMBER.getKey(), mlsNumber);
        args.putSerializable(ArgumentKey.BOARD_AGENT_ID.getKey(), boardAgentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ShowingRequestFormFragmentBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        setHasOptionsMenu(true);

        Bundle arguments = getArguments();
        if (arguments != null) {
            mMlsNumber = arguments.getString(ArgumentKey.MLS_NUMBER.getKey());
            mBoardAgentId = arguments.getString(ArgumentKey.BOARD_AGENT_ID.getKey());
        }

        // mCallback is set in onAttach, which the fragment lifecycle runs before onCreateView, so
        // it is not null here.
        mCallback.initNextButtonLabel(getString(R.string.common_next));
        // Returning false leaves the keyboard's own Done handling in place after the form check is
        // triggered.
        binding.emailTextInputEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mCallback.onValidateForm();
            }
            return false;
        });

        FloatingActionButton selectContactFab = view.findViewById(R.id.selectContactFAB);
        selectContactFab.setOnClickListener(v -> startActivityForResult(new Intent(getContext(), ContactsActivity.class), SELECT_CONTACT_REQUEST_CODE));
        initGenericRecyclerView(binding.selectDateRecyclerView);
        initGenericRecyclerView(binding.selectTimeRecyclerView);
        // On an empty map getNextDateToFetch returns null, so the first request is sent without a
        // start date.
        if (DataUtil.isEmpty(mShowingAvailabilitiesList)) {
            sendGetShowingAvailabilitiesRequest(getNextDateToFetch());
        } else {
            initSelectDateRecyclerViewAdapter();
            // The time list is rebuilt only when a date was picked; if the map is filled but no
            // date was ever picked the index is still -1.
            if (mSelectedDateIndex >= 0) {
                initSelectTimeRecyclerViewAdapter(mSelectedDateIndex);
            }

            initIsDateTimeEmpty();
        }

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement the listener fails here with a message naming the
            // required interface.
            mCallback = (OnShowingEventListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement " + OnShowingEventListener.class.getName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        BaseAppCompatActivity baseAppCompatActivity = UIUtil.getBaseAppCompatActivity(getActivity());
        if (baseAppCompatActivity != null) {
            baseAppCompatActivity.setCurrentScreenName(ScreenNameUtil.TrackedScreen.SHOWING_REQUEST_FORM.getScreenName());
        }

        // onPause cancels and nulls the request, so a fragment paused before any dates arrived
        // fetches again here. On first start the request sent from onCreateView is still set,
        // which stops a second send.
        if (DataUtil.isEmpty(mShowingAvailabilitiesList) && mGetShowingAvailabilitiesRequest == null) {
            sendGetShowingAvailabilitiesRequest(getNextDateToFetch());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cancelling stops a response from arriving while paused; nulling the field is what
        // onResume checks.
        cancelGetRequest(mGetShowingAvailabilitiesRequest);
        mGetShowingAvailabilitiesRequest = null;
    }

    private void showSelectDateProgressBar() {
        binding.selectDateRecyclerView.setVisibility(View.GONE);
        binding.selectDateAppProgressBar.setVisibility(View.VISIBLE);
    }

    private void hideSelectDateProgressBar() {
        binding.selectDateRecyclerView.setVisibility(View.VISIBLE);
        binding.selectDateAppProgressBar.setVisibility(View.GONE);
    }

    private void initGenericRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        // The 10 dp gap is turned into pixels for the current screen density before the decorator
        // uses it.
        int dateOrTimeSlotSpace = NumberExtensionFunctionsKt.getDpToPx((float) DATE_OR_TIME_SLOT_DIVIDER_SPACE_DP);
        recyclerView.addItemDecoration(new HorizontalSpaceItemDecorator(dateOrTimeSlotSpace));
    }

    private void initEndlessSelectDateRecyclerView() {
        mSelectDateLinearLayoutManager = (LinearLayoutManager) binding.selectDateRecyclerView.getLayoutManager();

        // Each time the list scrolls within four items of its end, the next page is asked for,
        // starting after the last loaded date.
        mEndlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(mSelectDateLinearLayoutManager, ENDLESS_SCROLL_VISIBLE_THRESHOLD) {

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                sendGetShowingAvailabilitiesRequest(getNextDateToFetch());
            }
        };

        binding.selectDateRecyclerView.addOnScrollListener(mEndlessRecyclerViewScrollListener);
    }

    private Date getNextDateToFetch() {
        if (mShowingAvailabilitiesList != null && mShowingAvailabilitiesList.size() > 0) {
            // The last key is cut to midnight and moved one day ahead; a last date at 14:00 gives
            // the following day at 00:00.
            Date nextDateToFetch = DateUtil.removeTime(getSelectedDateByPosition(mShowingAvailabilitiesList.size() - 1));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(nextDateToFetch);
            calendar.add(Calendar.DATE, 1);
            return calendar.getTime();
        }

        return null;
    }

    private void initSelectDateRecyclerViewAdapter() {
        // Tapping a new date clears the slot selection; tapping the same date keeps it. Either way
        // the time list is rebuilt for that date.
        mShowingDatesAdapter = new ShowingDatesAdapter(getContext(), mShowingAvailabilitiesList, mSelectedDateIndex, mSelectedDateIndex1 -> {
            if (mSelectedDateIndex1 != mSelectedDateIndex) {
                mSelectedDateIndex = mSelectedDateIndex1;
                mSelectedTimeSlotIndexes = new ArrayList<>();
            }

            initSelectTimeRecyclerViewAdapter(mSelectedDateIndex);
        });

        binding.selectDateRecyclerView.setAdapter(mShowingDatesAdapter);
        // The endless listener is not attached yet. The one-shot listener below creates it on the
        // first scroll state change and then removes itself, so the endless listener is created at
        // most once per adapter setup.
        mEndlessRecyclerViewScrollListener = null;
        binding.selectDateRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (mEndlessRecyclerViewScrollListener == null) {
                    initEndlessSelectDateRecyclerView();
                }

                recyclerView.removeOnScrollListener(this);
            }
        });
    }

    private Date getSelectedDateByPosition(int position) {
        // Copies the keys on each call, so position must be between 0 and size minus 1 or
        // ArrayList.get throws.
        return new ArrayList<>(mShowingAvailabilitiesList.keySet()).get(position);
    }

    private List<ShowingSlot> getSelectedShowingSlot(List<Integer> positions) {
        List<ShowingSlot> slots = new ArrayList<>();
        List<ShowingDate> showingDateList = new ArrayList<>(mShowingAvailabilitiesList.values());
        for (int position : positions) {
            // Reads slots of the date at mSelectedDateIndex, so positions must belong to that
            // date.
            slots.add(showingDateList.get(mSelectedDateIndex).getShowingSlots().get(position));
        }

        return slots;
    }

    private void initSelectTimeRecyclerViewAdapter(int dateIndex) {
        Date selectedDate = getSelectedDateByPosition(dateIndex);
        List<ShowingSlot> showingSlots = mShowingAvailabilitiesList.get(selectedDate).getShowingSlots();
        // The adapter starts from the stored slot positions, and each change replaces the field
        // with the adapter's current positions.
        ShowingTimesAdapter showingTimesAdapter = new ShowingTimesAdapter(getContext(), showingSlots, mSelectedTimeSlotIndexes, selectedPositions -> mSelectedTimeSlotIndexes = selectedPositions);

        binding.selectTimeRecyclerView.setAdapter(showingTimesAdapter);
    }

    private void sendGetShowingAvailabilitiesRequest(Date date) {
        // Do not request availabilities past next MAX_SHOWING_DAYS_TO_FECTH days
        Calendar maxDateCalendar = Calendar.getInstance();
        maxDateCalendar.setTime(DateUtil.removeTime(new Date()));
        maxDateCalendar.add(Calendar.DATE, MAX_SHOWING_DAYS_TO_FECTH);
        Date maxDate = maxDateCalendar.getTime();
        // A null date, meaning the first fetch, always passes. Otherwise the date must fall before
        // today's midnight plus 28 days. A start date equal to that limit goes to the else branch,
        // which detaches the endless listener so scrolling fetches no more.
        if (date == null || maxDate.getTime() > date.getTime()) {
            // The spinner replaces the date list only on the first load, so later pages don't hide
            // dates already shown.
            if (DataUtil.isEmpty(mShowingAvailabilitiesList)) {
                showSelectDateProgressBar();
            }

            // Drops any request still in flight, so only the newest response is applied.
            cancelGetRequest(mGetShowingAvailabilitiesRequest);

            mGetShowingAvailabilitiesRequest = new GetShowingAvailabilities(mMlsNumber, mBoardAgentId, date, new GetShowingAvailabilities.Response() {
                @Override
                public void onResponse(GetRequest getRequest, String title, LocalTime startTime, LocalTime endTime, int showingDuration, LinkedHashMap<Date, ShowingDate> showingAvailabilities) {
                    // The size before the merge is where new rows start. With 7 dates loaded and 7
                    // new ones returned, row 6 is redrawn and 7 rows are inserted at position 7.
                    // Keys already present are overwritten in place and not counted, because the
                    // count is the size difference.
                    int currentDatesListSize = mShowingAvailabilitiesList.size();
                    mShowingAvailabilitiesList.putAll(showingAvailabilities);

                    hideSelectDateProgressBar();

                    if (mShowingDatesAdapter == null) {
                        // First request, init adapter
                        initSelectDateRecyclerViewAdapter();
                        initIsDateTimeEmpty();
                    } else {
                        // Endless recycler view, notify changes
                        if (showingAvailabilities.size() > 0) {
                            if (currentDatesListSize > 0) {
                                // The previous last row is rebound as well as the new rows being
                                // inserted after it.
                                mShowingDatesAdapter.notifyItemChanged(currentDatesListSize - 1);
                            }

                            mShowingDatesAdapter.notifyItemRangeInserted(currentDatesListSize, mShowingAvailabilitiesList.size() - currentDatesListSize);
                        }
                    }
                }

                @Override
                public boolean onResponseWithError(GetRequest getRequest, int statusCode, String errorCode, String errorMessage) {
                    // Any failed fetch shows an error dialog whose button closes the host
                    // activity.
                    ErrorDialogs.showErrorDialog(statusCode, errorCode, errorMessage,
                                                 (dialog, which) -> getActivity().finish());
                    return true;
                }
            });

            NetworkRequestHelper.getInstance().addToRequestQueue(mGetShowingAvailabilitiesRequest);
        } else {
            binding.selectDateRecyclerView.removeOnScrollListener(mEndlessRecyclerViewScrollListener);
        }
    }

    /**
     * Shows the empty-state text instead of the date list and time card when no availabilities
     * were loaded.
     */
    private void initIsDateTimeEmpty() {
        if (!DataUtil.isEmpty(mShowingAvailabilitiesList)) {
            binding.noDateSelectedTextView.setVisibility(View.GONE);

            binding.selectDateRecyclerView.setVisibility(View.VISIBLE);
            binding.selectTimeCardView.setVisibility(View.VISIBLE);
        } else {
            binding.noDateSelectedTextView.setVisibility(View.VISIBLE);

            binding.selectDateRecyclerView.setVisibility(View.GONE);
            binding.selectTimeCardView.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in order: date, then time slots, then email. The first failure shows its toast
     * and returns false. Names and phone number are not checked.
     */
    public boolean validateForm() {
        if (mSelectedDateIndex < 0) {
            AppToast.makeText(getContext(), R.string.showing_request_error_missing_field_date, Toast.LENGTH_LONG).show();
            return false;
        } else if (DataUtil.isEmpty(mSelectedTimeSlotIndexes)) {
            AppToast.makeText(getContext(), R.string.showing_request_error_missing_field_time, Toast.LENGTH_LONG).show();
            return false;
        }

        String email = binding.emailTextInputEditText.getText().toString();
        if (!UIUtil.isValidSingleEmail(email)) {
            AppToast.makeText(getContext(), R.string.common_error_invalid_email, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    public Date getSelectedDate() {
        // Throws if no date was picked (index -1), so call it only after validateForm returns
        // true.
        return getSelectedDateByPosition(mSelectedDateIndex);
    }

    public List<ShowingSlot> getSelectedTimeSlot() {
        // Slots come back in the order of the stored positions, as reported by the times adapter.
        return getSelectedShowingSlot(mSelectedTimeSlotIndexes);
    }

    public String getFirstName() {
        return binding.firstNameTextInputEditText.getText().toString();
    }

    public String getLastName() {
        return binding.lastNameTextInputEditText.getText().toString();
    }

    public String getPhoneNumber() {
        return binding.phoneNumberTextInputEditText.getText().toString();
    }

    public String getEmail() {
        return binding.emailTextInputEditText.getText().toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null result or a skipped selection leaves the fields alone; otherwise all four contact
        // fields are overwritten from the extras.
        switch (requestCode) {
            case (SELECT_CONTACT_REQUEST_CODE):
                if (data != null) {
                    boolean isSkipped = data.getBooleanExtra(ContactsActivity.ResultKey.SELECTION_SKIPPED.getKey(), false);
                    if (!isSkipped) {
                        binding.firstNameTextInputEditText.setText(data.getStringExtra(ContactsActivity.ResultKey.FIRST_NAME.getKey()));
                        binding.lastNameTextInputEditText.setText(data.getStringExtra(ContactsActivity.ResultKey.LAST_NAME.getKey()));
                        binding.phoneNumberTextInputEditText.setText(data.getStringExtra(ContactsActivity.ResultKey.CELLULAR.getKey()));
                        binding.emailTextInputEditText.setText(data.getStringExtra(ContactsActivity.ResultKey.EMAIL.getKey()));
                    }
                }
                break;
            default:
                break;
        }
    }
}
