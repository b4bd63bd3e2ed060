/*
 * Runs a two-step showing request: a form step, then a confirm step, sharing one container and one
 * next button. Extras supply the MLS number used to fetch the listing header and to schedule. The
 * next button checks which fragment is currently in the container. On the form it validates and
 * pushes the confirm fragment onto the back stack. On the confirm step it sends ScheduleShowing
 * with the date, slot range, contact fields and comments, shows a message, then finishes. A
 * progress bar replaces the content during each request. Both fragments reach the activity through
 * OnShowingEventListener.
 */
package com.alsavia.ui.showing;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quanelor.data.listing.ListingDetail;
import com.quanelor.data.listing.ListingSummary;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.quanelor.remotedatasource.getrequests.listings.GetListings;
import com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon;
import com.alsavia.R;
import com.alsavia.data.ShowingSlot;
import com.alsavia.network.ScheduleShowing;
import com.alsavia.ui.common.BaseAppCompatActivity;
import com.alsavia.ui.listingsummary.SmallListingInfoLayout;
import com.alsavia.ui.utils.DateUtil;
import com.alsavia.ui.utils.UIUtil;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalTime;

public class ShowingRequestActivity extends BaseAppCompatActivity implements OnShowingEventListener {
    /**
     * Each key equals its constant name; for example, MLS_NUMBER reads the extra named
     * "MLS_NUMBER". Callers must put the extras under these names.
     */
    public enum IntentKey {
        MLS_NUMBER, BOARD_AGENT_ID;
        private final String key;

        IntentKey() {
            this.key = name();
        }

        public String getKey() {
            return this.key;
        }
    }

    /**
     * Both stay null when the intent has no extras. A null MLS number is then sent as the listing
     * request parameter.
     */
    private String mMlsNumber;
    private String mBoardAgentId;
    private GetListings mGetListingsRequest;
    /**
     * Kept so a repeated send can cancel a still-running request first.
     */
    private ScheduleShowing mScheduleShowingRequest;
    /**
     * The form reference is set once in onCreate and read again at submit time, after the confirm
     * fragment has replaced it in the container.
     */
    private ShowingRequestFormFragment mShowingRequestFormFragment;
    private ShowingRequestConfirmFragment mShowingRequestConfirmFragment;
    /**
     * Every step is added under this one tag, so looking it up returns whichever step is currently
     * shown.
     */
    private static final String FRAGMENT_CONTAINER_TAG = "containerFrameLayoutTag";
    private ScrollView mScrollView;
    private ProgressBar mAppProgressBar;
    private RelativeLayout mUiContentLayout;
    private SmallListingInfoLayout mSmallListingInfoLayout;
    private Button mNextButton;

    private ListingSummary mListing;

    @Override
    protected int getActivityLayout() {
        return R.layout.showing_request_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resizing keeps the fields and button above the soft keyboard, and the hidden state stops
        // the keyboard from opening when the screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mMlsNumber = bundle.getString(IntentKey.MLS_NUMBER.getKey());
            mBoardAgentId = bundle.getString(IntentKey.BOARD_AGENT_ID.getKey());
        }

        mUiContentLayout = (RelativeLayout) findViewById(R.id.uiContentLayout);
        mScrollView = (ScrollView) findViewById(R.id.scrollView);
        mSmallListingInfoLayout = (SmallListingInfoLayout) findViewById(R.id.smallListingInfoLayout);
        mAppProgressBar = (ProgressBar) findViewById(R.id.appProgressBar);
        mNextButton = (Button) findViewById(R.id.nextButton);
        // The same button acts according to the fragment in the container. Any other fragment type
        // makes the tap do nothing.
        mNextButton.setOnClickListener(view -> {
            final Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_CONTAINER_TAG);
            if(currentFragment instanceof ShowingRequestFormFragment)
                validateAndShowConfirm();
            else if(currentFragment instanceof ShowingRequestConfirmFragment)
                sendScheduleShowingRequest();
        });

        setToolbarTitle(R.string.showing_request_actionbar_title);

        // The listing fetch starts before the form is shown. A fragment asking for getListingInfo
        // early can therefore get null.
        sendGetListingRequest();

        mShowingRequestFormFragment = ShowingRequestFormFragment.newInstance(mMlsNumber, mBoardAgentId);
        showFragment(mShowingRequestFormFragment, false);
    }

    @Override
    protected void onPause() {
        // The fetch is cancelled when leaving the screen. onResume re-sends it only if no listing
        // arrived and the last request was cancelled. A fetch that finished is never repeated.
        cancelWebRequest(mGetListingsRequest);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mListing == null && mGetListingsRequest != null && mGetListingsRequest.isCanceled())
            sendGetListingRequest();
    }

    /**
     * The confirm step is added with addToStack true, so Back returns to the form. The first form
     * is not stacked, so Back from it leaves the activity.
     */
    private void showFragment(Fragment fragment, boolean addToStack){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.contentFrameLayout, fragment, FRAGMENT_CONTAINER_TAG);

        if(addToStack)
            fragmentTransaction.addToBackStack(null);

        fragmentTransaction.commit();
    }

    /**
     * The fragment type is checked again because onValidateForm can call this from a fragment, not
     * only from the button. Nothing happens unless the form fragment is shown and validateForm
     * returns true. The confirm fragment is then built from the form's values.
     */
    private void validateAndShowConfirm(){
        final Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_CONTAINER_TAG);
        if(currentFragment instanceof ShowingRequestFormFragment) {
            UIUtil.hideSoftKeyboard(getCurrentFocus());

            final ShowingRequestFormFragment showingRequestFormFragment = (ShowingRequestFormFragment) currentFragment;

            if(showingRequestFormFragment.validateForm()) {
                mShowingRequestConfirmFragment = ShowingRequestConfirmFragment.newInstance(showingRequestFormFragment.getSelectedDate(),
                        showingRequestFormFragment.getSelectedTimeSlot(),
                        showingRequestFormFragment.getFirstName(),
                        showingRequestFormFragment.getLastName(),
                        showingRequestFormFragment.getPhoneNumber(),
                        showingRequestFormFragment.getEmail());
                showFragment(mShowingRequestConfirmFragment, true);

                // Scroll to top
                mScrollView.scrollTo(0, 0);
            }
        }
    }

    /**
     * Any earlier listing request is cancelled before a new one is queued, so only one fetch is
     * live. The MLS number is sent under the NO_MLS request key.
     */
    private void sendGetListingRequest() {
        cancelWebRequest(mGetListingsRequest);
        showProgressBar();

        final Map<String, Object> requestParams = new HashMap<>();
        requestParams.put(GetListingsCommon.RequestKey.NO_MLS.getKey(), this.mMlsNumber);

        mGetListingsRequest = new GetListings(requestParams, new GetListings.Response() {
            @Override
            public boolean onResponseWithError(GetRequest request, int errorCode, String message, String description) {
                // Passing false leaves the content hidden after an error; only the spinner goes
                // away.
                hideProgressBar(false);

                return super.onResponseWithError(request, errorCode, message, description);
            }

            @Override
            public void onResponse(GetRequest request, List<ListingDetail> listings,
                                   int totalPageCount, int currentPage, int totalRowCount) {
                // A cancelled request's late response is ignored. An empty result still reveals
                // the content but leaves mListing null and the header unbound.
                if (!request.isCanceled()) {
                    if (listings.size() > 0) {
                        // Only the first returned listing is used.
                        mListing = listings.get(0).getSummary();
                        mSmallListingInfoLayout.bindListingInfo(mListing);
                    }

                    hideProgressBar(true);
                }
            }
        });
        NetworkRequestHelper.getInstance().addToRequestQueue(mGetListingsRequest);
    }

    /**
     * The button stays disabled until an error re-enables it, so repeated taps cannot queue
     * duplicate submissions. On success it stays disabled because the activity finishes.
     */
    private void sendScheduleShowingRequest(){
        cancelWebRequest(mScheduleShowingRequest);
        showProgressBar();

        mNextButton.setEnabled(false);

        // The day is taken at midnight, then each end set to the slot's wall-clock time of day;
        // e.g. a 12:30 start sets hour 12 and minute 30.
        final Date selectedDate = DateUtil.removeTime(mShowingRequestFormFragment.getSelectedDate());
        // Assumes at least one slot, in time order. The range runs from the first slot's start to
        // the last slot's end, so 12:30–13:30 and 13:30–14:30 become 12:30–14:30.
        final List<ShowingSlot> selectedShowingSlot = mShowingRequestFormFragment.getSelectedTimeSlot();
        final LocalTime startTime = selectedShowingSlot.get(0).getStartTime();
        final LocalTime endTime = selectedShowingSlot.get(selectedShowingSlot.size() - 1).getEndTime();

        // Calendar uses the device's default time zone. Seconds and milliseconds are copied too,
        // so the ends match the slot times exactly.
        final Calendar dateStart = Calendar.getInstance();
        dateStart.setTime(selectedDate);
        dateStart.set(Calendar.HOUR_OF_DAY, startTime.getHourOfDay());
        dateStart.set(Calendar.MINUTE, startTime.getMinuteOfHour());
        dateStart.set(Calendar.SECOND, startTime.getSecondOfMinute());
        dateStart.set(Calendar.MILLISECOND, startTime.getMillisOfSecond());

        final Date fromDatetime = dateStart.getTime();

        final Calendar dateEnd = Calendar.getInstance();
        dateEnd.setTime(selectedDate);
        dateEnd.set(Calendar.HOUR_OF_DAY, endTime.getHourOfDay());
        dateEnd.set(Calendar.MINUTE, endTime.getMinuteOfHour());
        dateEnd.set(Calendar.SECOND, endTime.getSecondOfMinute());
        dateEnd.set(Calendar.MILLISECOND, endTime.getMillisOfSecond());

        final Date toDatetime = dateEnd.getTime();

        final String firstName = mShowingRequestFormFragment.getFirstName();
        final String lastName = mShowingRequestFormFragment.getLastName();
        final String phoneNumber = mShowingRequestFormFragment.getPhoneNumber();
        final String email = mShowingRequestFormFragment.getEmail();
        // mShowingRequestConfirmFragment is only set by validateAndShowConfirm, so this send
        // requires the confirm step to have been shown.
        final String publicComments = mShowingRequestConfirmFragment.getPublicComments();
        final String privateComments = mShowingRequestConfirmFragment.getPrivateComments();

        mScheduleShowingRequest = new ScheduleShowing(this.mMlsNumber, fromDatetime, toDatetime,
                firstName, lastName, phoneNumber, email, publicComments, privateComments, new ScheduleShowing.Response() {
            @Override
            public boolean onResponseWithError(GetRequest request, int errorCode, String message, String description) {
                // On failure, the content comes back and the button is re-enabled so the user can
                // retry.
                hideProgressBar(true);

                mNextButton.setEnabled(true);

                return super.onResponseWithError(request, errorCode, message, description);
            }

            @Override
            public void onResponse(GetRequest request) {
                // Success shows the sent message through the shared dialog helper. Dismissing that
                // dialog hides the spinner and closes the activity.
                ErrorDialogs.showErrorDialog(getString(R.string.showing_request_confirm_sent_message), (dialog, which) -> {
                    hideProgressBar(true);

                    finish();
                });
            }
        });
        NetworkRequestHelper.getInstance().addToRequestQueue(mScheduleShowingRequest);
    }

    /**
     * The whole content layout is hidden, not just covered, while a request runs.
     */
    public void showProgressBar() {
        mAppProgressBar.setVisibility(View.VISIBLE);
        mUiContentLayout.setVisibility(View.GONE);
    }

    /**
     * The spinner always hides; showContent decides whether the form area reappears.
     */
    public void hideProgressBar(final boolean showContent) {
        mAppProgressBar.setVisibility(View.GONE);
        mUiContentLayout.setVisibility(showContent ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initNextButtonLabel(String label) {
        mNextButton.setText(label);
    }

    @Override
    public void onValidateForm() {
        validateAndShowConfirm();
    }

    @Override
    public void onSendScheduleShowingRequest() {
        sendScheduleShowingRequest();
    }

    /**
     * Null until a listing fetch returns at least one result.
     */
    @Override
    public ListingSummary getListingInfo() {
        return mListing;
    }
}
