/*
 * Edits a listing's currency field by showing two fields: a disabled, transparent copy of the
 * original amount and an editable field for the new amount. The original comes from the config's
 * fieldValue, which is parsed once into a BigDecimal and used by both fields and the save-button
 * watcher. Each edit decides again whether the save button is enabled. Pressing Done on the
 * keyboard calls the inherited saveValue, and the current amount is exposed through value. The
 * typed amount survives recreation through the instance state bundle under NEW_VALUE_KEY.
 */
package com.alsavia.ui.listingInfo.components.listingedit

import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.alsavia.R
import com.alsavia.databinding.ListingEditCurrencyFragBinding
import com.alsavia.ui.utils.UIUtil
import java.math.BigDecimal

class EditCurrencyFragment : BaseListingEditFragment() {

    private lateinit var binding: ListingEditCurrencyFragBinding
    private val args: EditCurrencyFragmentArgs by navArgs()
    /**
     * This is lazy, so the navArgs config is read only on first use, once arguments are attached.
     * Parsing goes through toString, so a field value whose text is not a decimal throws
     * NumberFormatException here.
     */
    private val initialValue: BigDecimal by lazy { BigDecimal(listingEditConfig.fieldValue.toString()) }

    override val listingEditConfig: ListingEditConfig get() = args.listingEditConfig

    /**
     * Reads the edit field on every access, so it is only valid after onCreateView has set
     * binding.
     */
    override val value: Any get() = binding.newValueTextInputEditText.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListingEditCurrencyFragBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both fields are set up before the restore step below, which then overwrites only the
        // new-value field.
        setupOriginalValueLabel()
        setupOriginalValueEditText()

        setupNewValueLabel()
        setupNewValueEditText()

        // Restore UI state
        if (savedInstanceState != null && savedInstanceState.containsKey(NEW_VALUE_KEY)) {
            // A restored amount takes priority over the original, so a recreated screen keeps what
            // the user typed. The cast relies on onSaveInstanceState having stored a BigDecimal
            // under this key.
            binding.newValueTextInputEditText.value = savedInstanceState.getSerializable(NEW_VALUE_KEY) as BigDecimal
        } else {
            // Show the original value when opening the screen for the first time.
            binding.newValueTextInputEditText.setValue(initialValue, false)
        }
    }

    private fun setupOriginalValueLabel() {
        binding.originalValueTextView.text = getString(R.string.listing_edit_field_currency_ori_label, listingEditConfig.fieldLabel)

        // Tinting the background drawable transparent with SRC_IN hides its underline, so the
        // read-only field reads as plain text.
        binding.originalValueEditText.background.setColorFilter(ContextCompat.getColor(requireContext(), android.R.color.transparent), PorterDuff.Mode.SRC_IN)
    }

    private fun setupOriginalValueEditText() {
        // Disabled so that only the new-value field accepts input.
        binding.originalValueEditText.isEnabled = false
        binding.originalValueEditText.setValue(initialValue)
    }

    private fun setupNewValueLabel() {
        binding.newValueTextView.text = getString(R.string.listing_edit_field_currency_new_label, listingEditConfig.fieldLabel)
    }

    private fun setupNewValueEditText() {
        binding.newValueTextInputEditText.apply {
            isEnabled = true
            hint = listingEditConfig.fieldHint

            // Manage the "Ok" button on keyboard
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener(getSaveWhenKeyboardDoneButtonIsPressedListener())

            // The watcher compares against the same parsed original that the read-only field
            // displays.
            addTextChangedListener(getTextWatcherToManageSaveButtonState(initialValue))

            requestFocus()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written under the same key that onViewCreated checks when the view is recreated.
        outState.putSerializable(NEW_VALUE_KEY, binding.newValueTextInputEditText.value)
        super.onSaveInstanceState(outState)
    }

    /**
     * Call the save action when user presses the "DONE" button on the soft keyboard.
     *
     * @return OnEditorActionListener which detect the click on the "DONE" button.
     */
    private fun getSaveWhenKeyboardDoneButtonIsPressedListener(): TextView.OnEditorActionListener {
        return TextView.OnEditorActionListener { _, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                saveValue()
            }

            // Do nothing, just close the keyboard
            false
        }
    }

    /**
     * Enable or disable the "save" button according to the new value typed.
     * The new value must be greater than zero and must be different from the original value.
     */
    private fun getTextWatcherToManageSaveButtonState(initialValue: BigDecimal) =
        object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                val value = binding.newValueTextInputEditText.value
                // Both amounts are compared after currency formatting. If the formatter renders
                // them alike, an input of 12.5 against an original of 12.50 counts as unchanged
                // and keeps the button disabled. Any amount of 0 or below also disables it.
                val enableSaveButton = value > BigDecimal(0) && UIUtil.formatCurrencyDecimal(binding.newValueTextInputEditText.value) != UIUtil.formatCurrencyDecimal(initialValue)

                if (enableSaveButton) {
                    enableSaveButton()
                } else {
                    disableSaveButton()
                }
            }
        }

    override fun showLoadingView() {
        // Uses this layout's own progress bar for the base class's loading hook.
        binding.loadingProgressBar.visibility = View.VISIBLE
    }

    override fun hideLoadingView() {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        binding.loadingProgressBar.visibility = View.GONE
    }

    companion object {
        private const val NEW_VALUE_KEY = "newValueKey"
    }
}
