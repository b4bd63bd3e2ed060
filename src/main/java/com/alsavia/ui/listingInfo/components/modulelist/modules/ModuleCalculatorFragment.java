/*
 * Shows a compact mortgage-calculator card for a listing and opens the full calculator screen for
 * customizing. The UI is built once, by whichever of onActivityCreated or fillModuleContent runs
 * first. initData takes the first asking price and a default down payment. bindData computes the
 * mortgage from the stored calculator settings, fills the fee legend, draws a proportional color
 * bar and sets a total-fee badge. The customize button sends prices, down payment and monthly fees
 * to the full calculator, and onActivityResult takes back changed values and binds again.
 */
package com.alsavia.ui.listingInfo.components.modulelist.modules;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelor.data.LabelBigDecimal;
import com.quanelor.data.calculator.CalculatorInfo;
import com.quanelor.data.listing.ListingDetail;
import com.quanelor.data.listing.module.ListingModuleConfig;
import com.quanelor.interactor.calculator.GetCurrentCalculatorInfoInteractor;
import com.alsavia.R;
import com.alsavia.databinding.ListingInfoModuleCalculatorFragBinding;
import com.alsavia.ui.calculator.CalculatorActivity;
import com.alsavia.ui.calculator.CalculatorFragment;
import com.alsavia.ui.calculator.CalculatorPieChartLegendAdapter;
import com.alsavia.ui.calculator.Frequency;
import com.alsavia.ui.calculator.LoanTerm;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.common.component.VerticalSpaceItemDecorator;
import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;
import com.alsavia.ui.listingInfo.components.modulelist.ModuleContainerFragment;
import com.alsavia.ui.utils.CalculatorUtils;
import com.alsavia.ui.utils.DrawableUtil;
import com.alsavia.ui.utils.UIUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ModuleCalculatorFragment extends ModuleContainerFragment {

    //region Private properties
    private final Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);

    /**
     * Null until initModuleUI runs; both lifecycle entry points and onActivityResult check it to
     * tell whether the UI exists.
     */
    private LinearLayout mRootLayout;
    private TextView mSummaryTextView;

    /**
     * First asking price of the listing; sent to the full calculator as the listing's own price
     * and never replaced by its results.
     */
    private BigDecimal mListingPrice;
    /**
     * Price the user works with; starts equal to the listing price and is replaced when the full
     * calculator returns an updated price.
     */
    private BigDecimal mUserListingPrice;
    /**
     * Starts at CalculatorUtils' default for the user price and is replaced when the full
     * calculator returns an updated down payment.
     */
    private BigDecimal mCurrentDownPayment;


    private LinearLayout mFeesLineChartLayout;
    private RecyclerView mFeesRecyclerView;

    /**
     * Monthly fees from the calculator config; fed to the legend adapter, and a copy goes to the
     * full calculator.
     */
    private List<LabelBigDecimal> mMensualFeesList;
    //endregion

    //region Constants
    /**
     * The request code for opening the full calculator screen
     */
    private static final int REQUEST_CODE_CALCULATOR_FULL = 1;
    //endregion

    public static ModuleCalculatorFragment newInstance(ListingModuleConfig.CalculatorConfig calculatorConfig) {
        // initModuleUI casts listingModuleConfig to CalculatorConfig, so this module has to be
        // configured with a calculator config.
        ModuleCalculatorFragment frgCalculator = new ModuleCalculatorFragment();
        Companion.newInstance(frgCalculator, calculatorConfig);
        return frgCalculator;
    }

    //region Lifecycle methods
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skips the build when fillModuleContent already built the UI, which would otherwise
        // replace the views and their bound data.
        if(mRootLayout == null){
            initModuleUI();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        notifyModuleLoaded();
    }

    @Override
    public void fillModuleContent() {
        // This may run before onActivityCreated, so it builds the UI itself when needed.
        if(mRootLayout == null){
            initModuleUI();
        }
        // The root is created GONE and becomes visible only here, so the card stays hidden until
        // the container asks for its content.
        mRootLayout.setVisibility(View.VISIBLE);
    }
    //endregion

    /**
     * Init module ui
     */
    private void initModuleUI(){

        // Get monthly fees config list
        mMensualFeesList = ((ListingModuleConfig.CalculatorConfig)this.listingModuleConfig).getMonthlyFee();

        // ROOT LAYOUT
        mRootLayout = ListingInfoModuleCalculatorFragBinding.inflate(getLayoutInflater()).getRoot();
        mRootLayout.setVisibility(View.GONE);

        // TOP CARD - Summary
        mSummaryTextView = mRootLayout.findViewById(R.id.summaryTextView);
        mFeesLineChartLayout = mRootLayout.findViewById(R.id.feesLineChartLayout);

        // BOTTOM CARD - Legend
        mFeesRecyclerView = mRootLayout.findViewById(R.id.feesRecyclerView);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring.
        mFeesRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mFeesRecyclerView.setLayoutManager(mLayoutManager);
        //add ItemDecoration
        mFeesRecyclerView.addItemDecoration(new VerticalSpaceItemDecorator(NumberExtensionFunctionsKt.getDpToPx(2.0f)));

        // Button change
        Button btnModule = mRootLayout.findViewById(R.id.changeButton);
        btnModule.setText(getString(R.string.listing_module_calculator_customize_button));
        btnModule.setTextColor(colorProvider.getValue().getAccentColor());
        // The listener reads the fields at click time, so it sends the values from the latest
        // calculator result.
        btnModule.setOnClickListener(view -> {
            // Generate intent and Start new activity
            Intent mortgageCalculatorIntent = new Intent(getContext(), CalculatorActivity.class);

            mortgageCalculatorIntent.putExtra(CalculatorFragment.ArgumentKey.LISTING_PRICE.getKey(), mListingPrice);
            mortgageCalculatorIntent.putExtra(CalculatorFragment.ArgumentKey.PRICE.getKey(), mUserListingPrice);
            mortgageCalculatorIntent.putExtra(CalculatorFragment.ArgumentKey.DOWN_PAYMENT.getKey(), mCurrentDownPayment);
            // Copied into an ArrayList, which putExtra stores as a Serializable.
            mortgageCalculatorIntent.putExtra(CalculatorFragment.ArgumentKey.MONTHLY_FEES_LIST.getKey(), new ArrayList<>(this.mMensualFeesList));
            // The request code links the returned result to the branch in onActivityResult.
            startActivityForResult(mortgageCalculatorIntent, REQUEST_CODE_CALCULATOR_FULL);
        });

        //Set the root
        setContent(mRootLayout);

        // initData has to run first, since bindData depends on the price and down payment it sets.
        this.initData();
        this.bindData();
    }

    /**
     * Init data
     */
    private void initData() {
        // Only the first asking price is used; with no listing, empty details or no asking prices,
        // the fields stay null and bindData draws nothing.
        ListingDetail ld = this.getListing();
        // Check that we have any price to set on the calculator
        if (ld != null && !ld.isEmptyDetails() && ld.getSummary().getAskingPrices().size() > 0) {
            //Listing price
            this.mListingPrice = ld.getSummary().getAskingPrices().get(0).getPrice();
            //User selected listing price
            this.mUserListingPrice = ld.getSummary().getAskingPrices().get(0).getPrice();
            // Current downPayment
            this.mCurrentDownPayment = CalculatorUtils.calculateDefaultDownPayment(this.mUserListingPrice);
        }
    }

    /**
     * Method that bound data with calculator module
     */
    private void bindData() {
        // Skips all binding when there is no price or the price is not positive, such as 0.
        if (mUserListingPrice != null && mUserListingPrice.doubleValue() > 0) {
            // Calculator module info
            CalculatorInfo calculatorInfo = getCurrentCalculatorInfo();

            // Mortgage rate in percent
            BigDecimal mortgageRate = new BigDecimal(String.valueOf(calculatorInfo.getInterestRate()));
            //Frequency
            Frequency frequency = Frequency.fromPaymentsPerYear(calculatorInfo.getPaymentsPerYear());
            //Loan term
            LoanTerm loanTerm = LoanTerm.fromPaymentsPerPeriod(calculatorInfo.getPaymentsPerPeriod());

            // Update the summary
            mSummaryTextView.setText(this.getFormattedSummary(mCurrentDownPayment, mortgageRate, loanTerm));

            // Mortgage value
            BigDecimal mortgageValue =
                CalculatorUtils.calculateMortgage(mUserListingPrice, mCurrentDownPayment, mortgageRate,
                    frequency.getPaymentsPerYear(), loanTerm.getPaymentPerPeriod()
                );

            // Construct the recycler view adapter
            CalculatorPieChartLegendAdapter calculatorAdapter =
                new CalculatorPieChartLegendAdapter(getContext(), mortgageValue, frequency, this.mMensualFeesList);
            // The adapter has to be set before bindFeesLineChart, which reads the fee items back
            // from it.
            mFeesRecyclerView.setAdapter(calculatorAdapter);

            // Bind the top fees line chart
            this.bindFeesLineChart();

            // Calculate the total fees
            BigDecimal totalFeeValue = new BigDecimal(0);
            // Sums every legend item's fee; for example, items of 1200 and 300 give 1500, shown
            // through the frequency's badge text.
            List<CalculatorPieChartLegendAdapter.FeeItem> listItems = calculatorAdapter.getItemsList();
            for(CalculatorPieChartLegendAdapter.FeeItem itemFees : listItems){
                totalFeeValue = totalFeeValue.add(itemFees.getFee());
            }

            // Bind the fees bottom layout
            this.bindBadgeLayout(totalFeeValue, frequency.getSmallCalculatorResId());
        }

    }

    /**
     * Method that gets the current calculator info
     *
     * @return calculator info
     */
    private CalculatorInfo getCurrentCalculatorInfo() {
        // Resolves the interactor from Koin on each call instead of holding it in a field.
        GetCurrentCalculatorInfoInteractor getCurrentCalculatorInfoInteractor
            = KoinJavaComponent.<GetCurrentCalculatorInfoInteractor>inject(GetCurrentCalculatorInfoInteractor.class).getValue();

        return getCurrentCalculatorInfoInteractor.execute();
    }

    /**
     * Get the formatted summary String
     *
     * @param downPayment downPayment value
     * @param loanRate    loan rate value
     * @param loanTerm    loan term value
     *
     * @return CharSequence formatted summary
     */
    private CharSequence getFormattedSummary(BigDecimal downPayment, BigDecimal loanRate, LoanTerm loanTerm) {

        // Values use 12 dp text and the separators 13 dp, converted to pixels for
        // AbsoluteSizeSpan.
        final int bigSize = NumberExtensionFunctionsKt.getDpToPx(12f);
        final int betweenSize = NumberExtensionFunctionsKt.getDpToPx(13f);

        TypedValue typedValue = new TypedValue();
        // Resolves the theme's secondary text color. When the attribute points to a resource, the
        // default color of that color state list is used; otherwise the raw color in data is used.
        requireContext().getTheme().resolveAttribute(android.R.attr.textColorSecondary, typedValue, true);
        final int grayColor = typedValue.resourceId != 0
            ? ContextCompat.getColorStateList(requireContext(), typedValue.resourceId).getDefaultColor()
            : typedValue.data;
        final int blackColor = ContextCompat.getColor(requireContext(), android.R.color.black);

        CharSequence downPaymentCharSequence = getSingleValueSpannableString(getString(
            R.string.listing_module_calculator_down_payment, UIUtil.formatCurrencyNoDecimal(downPayment)
                                                                                      ), bigSize, grayColor
        );

        // Check if we must show loan rate
        if (loanRate.compareTo(new BigDecimal(0)) > 0) {
            // The rate segment is added only for a rate above zero, so a zero rate shows just the
            // down payment and the term.
            downPaymentCharSequence = TextUtils.concat(
                downPaymentCharSequence,
                getSingleValueSpannableString("  |  ", betweenSize, blackColor),
                getSingleValueSpannableString(getString(
                    R.string.listing_module_calculator_mortgage_rate,
                    UIUtil.formatPercentDecimal(loanRate)
                ), bigSize, grayColor
                )
            );
        }

        if (!(loanTerm == null)) {
            // The term segment shows loanTerm.getPaymentPerPeriod; with all three parts the text
            // reads "down payment  |  rate  |  term".
            downPaymentCharSequence = TextUtils.concat(
                downPaymentCharSequence,
                getSingleValueSpannableString("  |  ", betweenSize, blackColor),
                getSingleValueSpannableString(
                    getString(
                        R.string.listing_module_calculator_loan_term,
                        String.valueOf(loanTerm.getPaymentPerPeriod())
                    ), bigSize, grayColor
                )
            );
        }

        return downPaymentCharSequence;
    }

    private SpannableString getSingleValueSpannableString(String textToFormat, int textSize, int color) {
        SpannableString spannableString = null;
        // Null or empty text gives null instead of an empty span.
        if (!TextUtils.isEmpty(textToFormat)) {
            final int length = textToFormat.length();
            spannableString = new SpannableString(textToFormat);
            // Both spans cover the whole text, from 0 to its length.
            spannableString.setSpan(new AbsoluteSizeSpan(textSize), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(color), 0, length, 0);
        }
        return spannableString;
    }

    /**
     * Update the fees layout
     *
     * @param totalFeeValue    total fee value
     */
    private void bindBadgeLayout(BigDecimal totalFeeValue, @StringRes int feeFrequencyStringResource) {

        // The 28 dp height also sizes the background with half-circle sides, so the badge ends are
        // fully round.
        final int knowledgeLabelContainerHeight = NumberExtensionFunctionsKt.getDpToPx(28f);
        TextView knowledgeTextView = new TextView(requireContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            knowledgeLabelContainerHeight
        );
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        knowledgeTextView.setLayoutParams(layoutParams);
        UIUtil.setBackground(knowledgeTextView, DrawableUtil.getRectangleWithHalfCircleSides(
            knowledgeLabelContainerHeight,
            ContextCompat.getColor(requireContext(), com.alsavia.R.color.green),
            getResources()
        ));
        knowledgeTextView.setLines(1);
        knowledgeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        knowledgeTextView.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white));
        // The frequency's string resource takes the total, formatted as currency without decimals,
        // as its argument.
        knowledgeTextView.setText(getString(feeFrequencyStringResource, UIUtil.formatCurrencyNoDecimal(totalFeeValue)));
        // No vertical padding, since the fixed 28 dp height and centered gravity place the text.
        final int paddingY = NumberExtensionFunctionsKt.getDpToPx(0f);
        final int paddingX = NumberExtensionFunctionsKt.getDpToPx(25f);
        knowledgeTextView.setPadding(paddingX, paddingY, paddingX, paddingY);
        knowledgeTextView.setGravity(Gravity.CENTER);

        // Show the badge layout
        setBadgeLayout(knowledgeTextView);
    }

    /**
     * Bind fees line chart
     */
    private void bindFeesLineChart() {

        // Clear the fees line chart layout
        mFeesLineChartLayout.removeAllViews();

        // Get the fees data from the adapter
        CalculatorPieChartLegendAdapter pieChartLegendAdapter = (CalculatorPieChartLegendAdapter)mFeesRecyclerView.getAdapter();
        // Reads the items from the adapter set just before, so the bar and the legend show the
        // same fees and colors.
        List<CalculatorPieChartLegendAdapter.FeeItem> feesDataArray = pieChartLegendAdapter.getItemsList();

        // Iterate over the array
        for (int index = 0; index < feesDataArray.size(); index++) {
            CalculatorPieChartLegendAdapter.FeeItem currentFee = feesDataArray.get(index);
            // Each fee becomes the weight of a zero-width child, so widths follow the fees; fees
            // of 1200 and 300 take 80% and 20% of the bar.
            float weight = currentFee.getFee().floatValue();
            int color = currentFee.getColor();
            View view = new View(getContext());
            view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, weight));
            view.setBackgroundColor(color);

            mFeesLineChartLayout.addView(view);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // root layout created with view
        if (mRootLayout != null) {

            // resultCode is not checked; the VALUES_CHANGED extra alone decides whether anything
            // is updated.
            if (requestCode == REQUEST_CODE_CALCULATOR_FULL) {

                boolean valuesChanged = data.getBooleanExtra(CalculatorFragment.ResultsKey.VALUES_CHANGED.name(), false);

                if (valuesChanged) {

                    // Each value is replaced only if the calculator returned it, and the other
                    // keeps its current value.
                    if (data.hasExtra(CalculatorFragment.ResultsKey.UPDATED_DOWN_PAYMENT.name())) {
                        this.mCurrentDownPayment = (BigDecimal)data.getSerializableExtra(CalculatorFragment.ResultsKey.UPDATED_DOWN_PAYMENT.name());
                    }

                    if (data.hasExtra(CalculatorFragment.ResultsKey.UPDATED_PAYMENT_PRICE.name())) {
                        this.mUserListingPrice =
                            (BigDecimal)data.getSerializableExtra(CalculatorFragment.ResultsKey.UPDATED_PAYMENT_PRICE.name());
                    }

                    // Bind the calculator data
                    bindData();
                }

            }
        }

        // The superclass is called in every case, after any binding.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
