/*
 * Second step of a showing request: it displays the chosen date, the time range and contact
 * details passed as arguments, and prefills the public message. The message is an app label
 * template whose placeholders are filled from the host's listing. The host must implement
 * OnShowingEventListener. onAttach casts it, and onCreateView then uses it to label the next
 * button and to read the listing. After the view exists, the activity reads both comment fields
 * through the public getters when submitting.
 */
package com.alsavia.ui.showing;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.quanelor.core.DataUtil;
import com.quanelor.data.LabelKey;
import com.quanelor.data.listing.ListingSummary;
import com.quanelor.interactor.refvalues.applabel.GetAppLabelInteractor;
import com.alsavia.R;
import com.alsavia.data.ShowingSlot;
import com.alsavia.databinding.ShowingRequestConfirmFragmentBinding;
import com.alsavia.firebase.analytics.ScreenNameUtil;
import com.alsavia.ui.common.BaseAppCompatActivity;
import com.alsavia.ui.common.BaseFragment;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.utils.DateUtil;
import com.alsavia.ui.utils.UIUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ShowingRequestConfirmFragment extends BaseFragment {
    /**
     * Argument names are the lowercased constant names, e.g. SELECTED_TIME_SLOT is stored as
     * "selected_time_slot".
     */
    public enum ArgumentKey {
        FIRST_NAME, LAST_NAME, PHONE_NUMBER, EMAIL, SELECTED_DATE, SELECTED_TIME_SLOT;
        public String getKey() {
            return name().toLowerCase();
        }
    }

    /**
     * Literal tokens searched for in the message template and replaced with listing values.
     */
    private enum CommentsTemplateKey {
        CIVIC_NUMBER("{civ}"), STREET("{street}"), MLS_NUMBER("{mls}");

        private final String key;

        CommentsTemplateKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return this.key;
        }
    }

    private OnShowingEventListener mCallback;
    private Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);
    private ShowingRequestConfirmFragmentBinding binding = null;

    /**
     * The slot list is copied into an ArrayList because it must be Serializable for the Bundle.
     * bindSelectedDates casts it back to ArrayList.
     */
    public static ShowingRequestConfirmFragment newInstance(Date selectedDate, List<ShowingSlot> selectedTimeSlot, String firstName,
                                                            String lastName, String phoneNumber, String email) {
        final ShowingRequestConfirmFragment fragment = new ShowingRequestConfirmFragment();
        final Bundle args = new Bundle(6);
        args.putSerializable(ArgumentKey.SELECTED_DATE.getKey(), selectedDate);
        args.putSerializable(ArgumentKey.SELECTED_TIME_SLOT.getKey(), new ArrayList<>(selectedTimeSlot));
        args.putString(ArgumentKey.FIRST_NAME.getKey(), firstName);
        args.putString(ArgumentKey.LAST_NAME.getKey(), lastName);
        args.putString(ArgumentKey.PHONE_NUMBER.getKey(), phoneNumber);
        args.putString(ArgumentKey.EMAIL.getKey(), email);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // The binding is kept so the comment getters can read the text fields later; it is only
        // set once the view has been created.
        this.binding = ShowingRequestConfirmFragmentBinding.inflate(inflater, container, false);
        final View view = binding.getRoot();

        mCallback.initNextButtonLabel(getString(R.string.common_submit));

        final View timeCircleView = view.findViewById(R.id.timeCircleView);
        // Change the circle background color
        final Drawable circleDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.showing_times_confirm_circle);
        // SRC_ATOP tints the circle drawable's visible pixels with the branding accent colour.
        circleDrawable.setColorFilter(colorProvider.getValue().getAccentColor(), PorterDuff.Mode.SRC_ATOP);
        UIUtil.setBackground(timeCircleView, circleDrawable);

        bindConfirmationInfo(getArguments());

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host activity itself is the listener. Any host that does not implement the
            // interface fails at attach time with a message naming both.
            mCallback = (OnShowingEventListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement " +
                    OnShowingEventListener.class.getName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics screen name is set on every resume, but only when the helper returns a
        // BaseAppCompatActivity.
        final BaseAppCompatActivity baseAppCompatActivity = UIUtil.getBaseAppCompatActivity(getActivity());

        if(baseAppCompatActivity != null) {
            baseAppCompatActivity.setCurrentScreenName(ScreenNameUtil.TrackedScreen.SHOWING_REQUEST_CONFIRM.getScreenName());
        }
    }

    private void bindConfirmationInfo(Bundle args){
        // Without arguments nothing is bound or prefilled, and the views keep their layout
        // defaults.
        if(args != null) {
            // The empty defaults also replace stored nulls. The name substring checks in
            // bindContactInitialsCircle therefore never see null, while phone and email may still
            // be null.
            String firstName = args.getString(ArgumentKey.FIRST_NAME.getKey(), "");
            String lastName = args.getString(ArgumentKey.LAST_NAME.getKey(), "");
            String phone = args.getString(ArgumentKey.PHONE_NUMBER.getKey());
            String email = args.getString(ArgumentKey.EMAIL.getKey());

            // The contact block shows when any one of the four fields has text. For example, only
            // an email is enough; all empty or null hides it and its separator.
            if(containContactInfoData(firstName, lastName, phone, email)) {
                bindContactInfo(firstName, lastName, phone, email);
                bindContactInitialsCircle(firstName, lastName);

                binding.contactInfoLayout.setVisibility(View.VISIBLE);
                binding.contactInfoSeparator.setVisibility(View.VISIBLE);
            } else {
                binding.contactInfoLayout.setVisibility(View.GONE);
                binding.contactInfoSeparator.setVisibility(View.GONE);
            }

            bindSelectedDates(args);

            initPublicNoteTemplate();
        }
    }

    private void bindSelectedDates(Bundle args) {
        // The unchecked cast matches the ArrayList that newInstance stores.
        Date selectedDate = (Date) args.getSerializable(ArgumentKey.SELECTED_DATE.getKey());
        ArrayList<ShowingSlot> selectedShowingSlot = (ArrayList<ShowingSlot>) args.getSerializable(ArgumentKey.SELECTED_TIME_SLOT.getKey());

        String formattedDate = new SimpleDateFormat("EEEE dd/MM", Locale.getDefault()).format(selectedDate); // Mardi 04/05
        binding.dateTextView.setText(formattedDate);

        // The start is the first slot's start and the end the last slot's end, the same range the
        // activity submits, formatted with DateUtil's system time pattern.
        final String timeFormat = DateUtil.getSystemTimeFormat(getContext());

        final String startTime = selectedShowingSlot.get(0).getStartTime().toString(timeFormat); // 12:30
        final String endTime = selectedShowingSlot.get(selectedShowingSlot.size() - 1).getEndTime().toString(timeFormat); // 15:45

        binding.timeSlotTextView.setText(startTime + " - " + endTime); // 12:30 - 15:45
    }

    /**
     * Returns false only when all four values are null or empty.
     */
    private boolean containContactInfoData(String firstName, String lastName, String phone, String email) {
        return !TextUtils.isEmpty(firstName) ||
                !TextUtils.isEmpty(lastName) ||
                !TextUtils.isEmpty(phone) ||
                !TextUtils.isEmpty(email);
    }

    private void bindContactInfo(String firstName, String lastName, String phone, String email) {
        // Show/hide contact name
        binding.fullNameTextView.setText(firstName + " " + lastName);
        binding.fullNameTextView.setVisibility(binding.fullNameTextView.getText().length() == 0 ? View.GONE : View.VISIBLE);

        // Show/hide contact phone number
        binding.phoneNumberTextView.setText(phone);
        // Phone and email are hidden when null or empty, so empty rows do not show.
        binding.phoneNumberTextView.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);

        // Show/hide contact email
        binding.emailTextInputEditText.setText(email);
        binding.emailTextInputEditText.setVisibility(TextUtils.isEmpty(email) ? View.GONE : View.VISIBLE);
    }

    private void bindContactInitialsCircle(String firstName, String lastName) {
        // Contact initials circle
        ShapeDrawable contactInitialsCircle = new ShapeDrawable(new OvalShape());
        Paint paint = contactInitialsCircle.getPaint();
        // The oval fill uses the branding accent colour, matching the selected date square.
        paint.setColor(colorProvider.getValue().getAccentColor());
        UIUtil.setBackground(binding.contactInitialsTextView, contactInitialsCircle);

        // Initials are only built when both names have text; for example, "jean" and "tremblay"
        // give "JT". If either is empty, no text is set here, and the next line decides visibility
        // from whatever text the view already holds.
        if(firstName.length() >= 1 && lastName.length() >= 1) {
            String initials = firstName.substring(0, 1) + lastName.substring(0, 1);
            // Show/hide contact initials
            binding.contactInitialsTextView.setText(initials.toUpperCase());
        }
        binding.contactInitialsTextView.setVisibility(binding.contactInitialsTextView.getText().length() <= 0 ? View.GONE : View.VISIBLE);
    }

    private void initPublicNoteTemplate() {
        // Listing may still be null if the fetch has not returned; the template is then not filled.
        final ListingSummary listing = mCallback.getListingInfo();
        // Get the public template comment
        final GetAppLabelInteractor getAppLabelUseCase = KoinJavaComponent.inject(GetAppLabelInteractor.class).getValue();
        // The template comes from the app label lookup each time the view is built.
        String template = getAppLabelUseCase.execute(LabelKey.SHOWING_REQUEST_MESSAGE_TEMPLATE).getLabel();

        // The field is only prefilled when both the listing and a template exist; otherwise it
        // keeps its layout default.
        if(listing != null && !TextUtils.isEmpty(template)) {
            // Format the public template comment with the listing infos
            String comments = template;
            // Without an address, the civic and street tokens stay as written in the text. The MLS
            // token is replaced either way.
            if (listing.getAddress() != null) {
                comments = comments.replace(CommentsTemplateKey.CIVIC_NUMBER.getKey(), DataUtil.getValueOrEmpty(listing.getAddress().getStreetNumber()));
                comments = comments.replace(CommentsTemplateKey.STREET.getKey(), DataUtil.getValueOrEmpty(listing.getAddress().getStreetName()));
            }
            // For example, "Visit {civ} {street}, MLS {mls}" with number 12, street Elm and MLS
            // 123 becomes "Visit 12 Elm, MLS 123".
            comments = comments.replace(CommentsTemplateKey.MLS_NUMBER.getKey(), DataUtil.getValueOrEmpty(listing.getMlsNumber()));

            binding.messageTextInputEditText.setText(comments);
        }
    }

    /**
     * Read by the activity when submitting. It requires the view to have been created so the
     * binding is set.
     */
    public String getPublicComments() {
        return binding.messageTextInputEditText.getText().toString();
    }

    /**
     * Like the public comments, this reads the current text at submit time, so edits made right up
     * to the tap are sent.
     */
    public String getPrivateComments() {
        return binding.privateNoteTextInputEditText.getText().toString();
    }
}
