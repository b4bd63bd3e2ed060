/*
 * Lets the user edit one text field of a listing, pre-filled from the ListingEditConfig navigation
 * argument. The current text is exposed through value, a text watcher toggles the save button by
 * comparing it with the starting text, and the loading hooks show or hide a progress bar. The
 * binding only exists from onCreateView on, so value and the hooks need the view.
 */
package com.alsavia.ui.listingInfo.components.listingedit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.alsavia.databinding.ListingEditTextFragBinding

class EditTextFragment : BaseListingEditFragment() {

    private lateinit var binding: ListingEditTextFragBinding
    private val args: EditTextFragmentArgs by navArgs()

    /**
     * Lazy so the cast runs after the navigation arguments are available; fieldValue must be a
     * String or the first access throws ClassCastException.
     */
    private val initialValue: String by lazy {
        listingEditConfig.fieldValue as String
    }

    override val value: Any
        get() = binding.newValueTextInputEditText.text.toString()

    override val listingEditConfig: ListingEditConfig
        get() = args.listingEditConfig

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = ListingEditTextFragBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEditText()
    }

    private fun setupEditText() {
        binding.newValueTextInputEditText.apply {
            hint = listingEditConfig.fieldHint
            setText(initialValue)
            // Added after setText so filling in the initial value does not fire the watcher.
            addTextChangedListener(getTextWatcherToManageSaveButtonState(initialValue))
        }
    }

    // Enables the save button only while the text differs from the initial value
    private fun getTextWatcherToManageSaveButtonState(initialValue: String?) = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            // With an initial value of "Flat", typing "Flats" enables saving, and deleting back to
            // "Flat" disables it again.
            val enable = editable.toString() != initialValue
            if (enable) {
                enableSaveButton()
            } else if (!enable) {
                disableSaveButton()
            }
        }
    }

    override fun showLoadingView() {
        binding.loadingProgressBar.visibility = View.VISIBLE
    }

    override fun hideLoadingView() {
        binding.loadingProgressBar.visibility = View.GONE
    }
}
