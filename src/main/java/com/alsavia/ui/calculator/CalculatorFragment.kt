package com.alsavia.ui.calculator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar
import android.widget.TextView

import com.google.android.material.appbar.MaterialToolbar
import com.quanelor.data.LabelBigDecimal
import com.quanelor.data.calculator.CalculatorInfo
import com.quanelor.interactor.calculator.GetCurrentCalculatorInfoInteractor
import com.quanelor.interactor.calculator.SetCurrentCalculatorInfoInteractor
import com.alsavia.R
import com.alsavia.databinding.CalculatorFragBinding
import com.alsavia.firebase.crash_reporting.CrashReportingHelper
import com.alsavia.ui.common.BaseNavigationFragment
import com.alsavia.ui.common.color.BrandingColorProvider
import com.alsavia.ui.utils.CalculatorUtils
import com.alsavia.ui.utils.UIUtil

import java.io.Serializable
import java.math.BigDecimal

import kotlin.jvm.JvmStatic

import org.koin.java.KoinJavaComponent.inject

class CalculatorFragment : BaseNavigationFragment(), TextView.OnEditorActionListener
{
    private lateinit var binding: CalculatorFragBinding
    private lateinit var calculatorPieChartFragment: CalculatorPieChartFragment
    private var monthlyFeesList = ArrayList<LabelBigDecimal>()
    private var listingPrice = BigDecimal(0)
    private var userPrice = BigDecimal(0)
    private var downPayment = BigDecimal(0)
    private val colorProvider: BrandingColorProvider by inject(
        BrandingColorProvider::class.java
    )
    private var fromListing = false

    enum class ArgumentKey(val key: String) {
        LISTING_PRICE("listing_price"),
        /**
         * The stored key string for the user price is "p".
         */
        PRICE("p"),
        /**
         * The stored key string here is "mensual_fees_list".
         */
        MONTHLY_FEES_LIST("mensual_fees_list"),
        DOWN_PAYMENT("down_payment")
    }

    enum class ResultsKey{
        VALUES_CHANGED,
        UPDATED_DOWN_PAYMENT,
        UPDATED_PAYMENT_PRICE
    }

    //region Life Cycle
    companion object {
        /**
         * @param listingPrice Listed price of the real estate
         * @param userPrice This price is the selected property price by the user to calculate endorsement
         * @param downPayment Price of the down payment chosen by the user
         * @param monthlyFeesLblValList Label and value list
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            listingPrice: BigDecimal = BigDecimal(0),
            userPrice: BigDecimal = BigDecimal(0),
            downPayment: BigDecimal = BigDecimal(0),
            monthlyFeesLblValList: ArrayList<LabelBigDecimal> = ArrayList()
        ) = CalculatorFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ArgumentKey.LISTING_PRICE.key, listingPrice)
                putSerializable(ArgumentKey.PRICE.key, userPrice)
                putSerializable(ArgumentKey.DOWN_PAYMENT.key, downPayment)
                putSerializable(ArgumentKey.MONTHLY_FEES_LIST.key, monthlyFeesLblValList)
            }
        }
    }

    override fun onCreateView(
        pInflater: LayoutInflater,
        pContainer: ViewGroup?,
        pSaved: Bundle?
    ): View {
        binding = CalculatorFragBinding.inflate(pInflater, pContainer, false)
        // Enables the options menu that holds the reset item.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The pie chart fragment of the layout has its views only once this fragment's view is created.
        initWidgets()
        initDisplayValues()
    }

    /**
     * Link the xml widgets with this object
     */
    private fun initWidgets(){
        // The pie chart is a child fragment declared in the layout, so it exists once the view is
        // inflated; a different type here throws ClassCastException.
        calculatorPieChartFragment = childFragmentManager.findFragmentById(R.id.calculatorPieChartFragment) as CalculatorPieChartFragment

        initLoanTermSeekBar()
        initFrequencySeekBar()

        // Attach a listener to know when the user finish the edit of the interest rate
        // to close the keyboard
        binding.interestRateTextInputEditText.setOnEditorActionListener(this)

        // when a field in the calculator changes the values need to be updated
        binding.salePriceTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(pEditable: Editable) {
                // by changing the default price, the default down payment is also changed
                recalculateDownPayment()
                displayMortgage()
            }

            override fun beforeTextChanged(
                pSequence: CharSequence,
                pStart: Int,
                pCount: Int,
                pAfter: Int
            ) {
            }

            override fun onTextChanged(
                pSequence: CharSequence,
                pStart: Int,
                pBefore: Int,
                pCount: Int
            ) {
            }
        })

        binding.downPaymentTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(pEditable: Editable) {
                displayMortgage()
            }

            override fun beforeTextChanged(
                pSequence: CharSequence,
                pStart: Int,
                pCount: Int,
                pAfter: Int
            ) {
            }

            override fun onTextChanged(
                pSequence: CharSequence,
                pStart: Int,
                pBefore: Int,
                pCount: Int
            ) {
            }
        })

        binding.interestRateTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(pEditable: Editable) {
                displayMortgage()
            }

            override fun beforeTextChanged(
                pSequence: CharSequence,
                pStart: Int,
                pCount: Int,
                pAfter: Int
            ) {
            }

            override fun onTextChanged(
                pSequence: CharSequence,
                pStart: Int,
                pBefore: Int,
                pCount: Int
            ) {
            }
        })
    }

    /**
     * Initialize the control related to the payment frequency. For exemple, bi-weekly
     */
    private fun initFrequencySeekBar() {
        binding.frequencySeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                pSeekBar: SeekBar,
                pProgress: Int,
                pFromUser: Boolean
            ) {
                // Progress indexes Frequency.values() directly, so the bar's max must stay one
                // less than the number of frequencies or this lookup goes out of bounds.
                binding.frequencyResultTextView.text = getString(Frequency.values()[pProgress].calculatorSliderResId)

                // Programmatic progress changes only refresh the label; callers that set progress
                // in code call displayMortgage themselves.
                if (pFromUser) {
                    displayMortgage()
                }
            }

            override fun onStartTrackingTouch(pSeekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(pSeekBar: SeekBar) {
            }

        })
        // The maximum is set after the listener is attached, so clamping progress here may fire
        // onProgressChanged with pFromUser false, which only updates the label.
        binding.frequencySeekBar.max = Frequency.values().size - 1
        // The default frequency is the last enum entry.
        binding.frequencySeekBar.progress = binding.frequencySeekBar.max
        UIUtil.tintSeekbarCompat(
            binding.frequencySeekBar,
            colorProvider.getAccentColor()
        )
    }

    /**
     * Initialize the control related to the loan term. For example, 25 years
     */
    private fun initLoanTermSeekBar() {
        binding.loanTermSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                pSeekBar: SeekBar,
                pProgress: Int,
                fromUser: Boolean
            ) {
                // The label shows the LoanTerm's paymentPerPeriod followed by the localized years
                // suffix, e.g. 25 years.
                binding.loanTermResultTextView.text = LoanTerm.values()[pProgress].paymentPerPeriod.toString() + " " + getString(
                        R.string.calculator_years)

                if (fromUser) {
                    displayMortgage()
                }
            }

            override fun onStartTrackingTouch(pSeekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(pSeekBar: SeekBar) {
            }
        })
        binding.loanTermSeekBar.max = LoanTerm.values().size - 1
        // YEARS_25 is the default term, used again by resetCalculator.
        binding.loanTermSeekBar.progress = LoanTerm.YEARS_25.ordinal
        UIUtil.tintSeekbarCompat(
            binding.loanTermSeekBar,
            colorProvider.getAccentColor()
        )
    }

    /**
     * Initialize values to display on startup.
     * If no parameter has been given to the fragment, then the user preferences are used
     */
    private fun initDisplayValues(){
        // Read data from fragment args
        arguments?.let {
            // Argument keys are read only when present, so a missing key keeps the field's zero
            // default; newInstance always puts all four keys.
            if(it.containsKey(ArgumentKey.LISTING_PRICE.key)) listingPrice = it.getSerializable(ArgumentKey.LISTING_PRICE.key) as BigDecimal
            if(it.containsKey(ArgumentKey.PRICE.key)) userPrice = it.getSerializable(ArgumentKey.PRICE.key) as BigDecimal
            if(it.containsKey(ArgumentKey.DOWN_PAYMENT.key)) downPayment = it.getSerializable(ArgumentKey.DOWN_PAYMENT.key) as BigDecimal
            if(it.containsKey(ArgumentKey.MONTHLY_FEES_LIST.key)) monthlyFeesList = it.getSerializable(ArgumentKey.MONTHLY_FEES_LIST.key) as ArrayList<LabelBigDecimal>
        }

        // A zero user price means the fragment was opened without a property price, so stored
        // preferences seed the form and fromListing stays false; any other price marks the session
        // as coming from a listing.
        if(userPrice == BigDecimal(0)){
            // init sale price with the default price
            userPrice = BigDecimal(currentCalculatorInfo.salesPrice.toString())
            binding.salePriceTextView.setValue(userPrice)

            // init the down payment to the default value
            // since we are using the calculated value, we don't need to fire the "value changed"
            // event when it is restored from the storage
            downPayment = CalculatorUtils.calculateDefaultDownPayment(userPrice)
            binding.downPaymentTextInputEditText.setValue(downPayment)
        }else{
            fromListing = true
            binding.salePriceTextView.setValue(userPrice)
            binding.downPaymentTextInputEditText.setValue(downPayment)
        }

        // init
        restorePreferences()
        displayMortgage()
    }

    /**
     * Load the user saved preferences.
     */
    private fun restorePreferences() {
        binding.interestRateTextInputEditText.setValue(BigDecimal(currentCalculatorInfo.interestRate.toString()))
        binding.loanTermSeekBar.progress = LoanTerm.fromPaymentsPerPeriod(currentCalculatorInfo.paymentsPerPeriod).ordinal
        binding.frequencySeekBar.progress = Frequency.fromPaymentsPerYear(currentCalculatorInfo.paymentsPerYear).ordinal
    }

    /**
     * Recalculate the value of the down payment
     */
    private fun recalculateDownPayment() {
        // A stored down payment above zero wins over the computed default only when not opened
        // from a listing; a listing session always recomputes from the current sale price.
        val calculatedDownPayment = BigDecimal(currentCalculatorInfo.downPayment.toString())
        if (!fromListing && calculatedDownPayment.compareTo(BigDecimal(0)) > 0 ) {
            binding.downPaymentTextInputEditText.setValue(calculatedDownPayment)
        } else {
            downPayment = CalculatorUtils.calculateDefaultDownPayment(binding.salePriceTextView.value)
            // A computed default of zero or less clears the field instead of showing 0.
            if (downPayment.compareTo(BigDecimal(0)) > 0) {
                binding.downPaymentTextInputEditText.setValue(downPayment)
            } else {
                binding.downPaymentTextInputEditText.clearValue()
            }
        }
    }

    //region Menu
    /**
     * The options menu has been created.
     *
     * @param menu     The options menu in which you place your items.
     * @param inflater The inflater to use for inflating
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.reset_common, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * This hook is called whenever an item in your options menu is selected.
     *
     * @param item The menu item that was selected.
     * @return Return false to allow normal menu processing to proceed, true to consume it here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_reset -> {
                resetCalculator()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reset the values of the calculator to the default one
     */
    private fun resetCalculator() {
        // A listing session resets to the listing price and its derived down payment; otherwise
        // both fields go to zero, which makes displayMortgage show a zero mortgage.
        if(fromListing){
            binding.salePriceTextView.setValue(listingPrice)
            recalculateDownPayment()
        }else{
            binding.salePriceTextView.setValue(BigDecimal(0))
            binding.downPaymentTextInputEditText.setValue(BigDecimal(0))
        }
        binding.interestRateTextInputEditText.setValue(CalculatorUtils.CALCULATOR_INTEREST_RATE_DEFAULT)
        binding.loanTermSeekBar.progress = LoanTerm.YEARS_25.ordinal
        // Matches the default frequency chosen in initFrequencySeekBar.
        binding.frequencySeekBar.progress = binding.frequencySeekBar.max
        // Seek bar progress set in code does not trigger displayMortgage, so it is called
        // explicitly after all fields are reset.
        displayMortgage()
    }
    //endregion

    override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the Next action on the interest rate field hides the keyboard; returning false lets
        // the default editor handling still run.
        if(actionId == EditorInfo.IME_ACTION_NEXT) {
            if(textView == binding.interestRateTextInputEditText){
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(textView.windowToken, 0)
            }
        }
        return false
    }

    /**
     * Calculate and show the morgage information for the selected data
     */
    private fun displayMortgage() {
        // Get form values
        var mortgage = BigDecimal(0)
        val salesPrice = binding.salePriceTextView.value
        val frequency = currentFrequency

        // A sale price of zero or less skips the calculation and both logging, and the pie chart
        // is bound with a zero mortgage.
        if (salesPrice.toDouble() > 0) {
            // The inputs are logged before the computation so they are recorded even if
            // calculateMortgage throws.
            logCalcultaorError(salesPrice, frequency)
            mortgage = computeMortage(salesPrice, frequency)
        }

        calculatorPieChartFragment.bindData(
            mortgage,
            frequency,
            monthlyFeesList
        )
        // Every refresh overwrites the activity result with RESULT_OK and the current down payment
        // and price, so the caller always receives the latest values.
        setValuesChangedResults()
    }

    private fun computeMortage(salesPrice: BigDecimal, frequency: Frequency): BigDecimal {
        return CalculatorUtils.calculateMortgage(
            salesPrice,
            binding.downPaymentTextInputEditText.value,
            binding.interestRateTextInputEditText.value,
            frequency.paymentsPerYear,
            currentAmortization.paymentPerPeriod
        )
    }

    private fun logCalcultaorError(salesPrice: BigDecimal, frequency: Frequency) {
        CrashReportingHelper.logCalculatorData(
            salesPrice,
            binding.downPaymentTextInputEditText.value,
            binding.interestRateTextInputEditText.value,
            frequency.paymentsPerYear,
            currentAmortization.paymentPerPeriod
        )
    }

    /**
     * Set the new values of the calculator in the intent and set the intent result
     */
    private fun setValuesChangedResults(){
        val intent = Intent()
        intent.putExtra(ResultsKey.VALUES_CHANGED.name, true)
        intent.putExtra(ResultsKey.UPDATED_DOWN_PAYMENT.name, binding.downPaymentTextInputEditText.value as Serializable)
        intent.putExtra(ResultsKey.UPDATED_PAYMENT_PRICE.name, binding.salePriceTextView.value as Serializable)
        // requireActivity throws if the fragment is detached, so this must only run while
        // attached.
        requireActivity().setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Fragment is ready to be displayed. Update the action bar
     */
    override fun onResume() {
        super.onResume()
        val baseAppCompatActivity = UIUtil.getBaseAppCompatActivity(activity)
        if (baseAppCompatActivity != null && baseAppCompatActivity.toolbar != null) {
            val toolbar: MaterialToolbar = baseAppCompatActivity.toolbar
            toolbar.title = getString(R.string.calculator_title)
            toolbar.visibility = View.VISIBLE
        }
    }

    /**
     * Fragment is no longer displayed. Save the user preferences.
     */
    override fun onPause() {
        savePreferences()
        super.onPause()
    }
    //endregion

    /**
     * Save the calculator user preference related to amortization and payment frequency
     */
    private fun savePreferences() {
        // Focus is cleared first so any pending edit in the fields is committed before their
        // values are read.
        binding.salePriceTextView.clearFocus()
        binding.downPaymentTextInputEditText.clearFocus()
        binding.interestRateTextInputEditText.clearFocus()

        var salesPrice = binding.salePriceTextView.value.toDouble()
        var downPayment = binding.downPaymentTextInputEditText.value.toDouble()

        // From a listing, the stored sale price and down payment are kept unchanged; only
        // amortization, frequency and interest rate are overwritten.
        if(fromListing){
            val calculatorInfoToSave = currentCalculatorInfo

            // when the calculator is called from a listing (screen or alert), only save the amortization
            // and payment frequency
            salesPrice = calculatorInfoToSave.salesPrice
            downPayment = calculatorInfoToSave.downPayment
        }

        val lastCalculatorInfo = CalculatorInfo(
            salesPrice = salesPrice,
            downPayment = downPayment,
            paymentsPerPeriod = currentAmortization.paymentPerPeriod,
            paymentsPerYear = currentFrequency.paymentsPerYear,
            interestRate = binding.interestRateTextInputEditText.value.toDouble()
        )
        // Saving happens in onPause, before super.onPause, so the preferences are stored each time
        // the screen leaves the foreground.
        inject<SetCurrentCalculatorInfoInteractor>(SetCurrentCalculatorInfoInteractor::class.java).value.execute(lastCalculatorInfo)
    }

    // Derived from seek bar progress, so the bar's range must match Frequency.values().
    private val currentFrequency: Frequency
        get() = Frequency.values()[binding.frequencySeekBar.progress]

    // Derived from seek bar progress, so the bar's range must match LoanTerm.values().
    private val currentAmortization: LoanTerm
        get() = LoanTerm.values()[binding.loanTermSeekBar.progress]

    // Each read resolves the interactor and runs execute again, so repeated reads see the latest
    // saved info rather than a cached copy.
    private val currentCalculatorInfo: CalculatorInfo
        get() = inject<GetCurrentCalculatorInfoInteractor>(GetCurrentCalculatorInfoInteractor::class.java).value.execute()
}
