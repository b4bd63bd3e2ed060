/*
 * Shows an editable vertical list of address rows. Each row is an inflated item binding kept in
 * bindings in the same order as its view in addressesContainer, so a list index is also a child
 * index. createEditAddressView builds each row from an Address and wires it so that any text edit
 * or delete re-checks whether a trailing blank row is needed. This keeps at most one blank row at
 * the end while fewer than three rows exist. bindAddresses replaces the rows and getAddresses
 * reads them back from the text fields, so onCreateView must run first to set up the container.
 */
package com.alsavia.ui.contact.edit

import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.quanelor.data.address.Address
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.alsavia.R
import com.alsavia.databinding.ContactEditAddressItemBinding
import org.koin.java.KoinJavaComponent

class AddressesEditFragment : Fragment() {

    /**
     * Kept parallel to the children of addressesContainer: every add and remove touches both, and
     * removeAddress relies on their indices matching.
     */
    private val bindings = mutableListOf<ContactEditAddressItemBinding>()
    /**
     * Resolved through Koin when the first row is created, then reused for every later row of this
     * fragment instance.
     */
    private val isCanadianPostalCode: Boolean by lazy {
        KoinJavaComponent.inject<GetCurrentApplicationConfigInteractor>(GetCurrentApplicationConfigInteractor::class.java).value.execute().isCanada
    }

    private lateinit var addressesContainer: LinearLayout

    /**
     * Replaces all rows with one per given address, then appends a blank row only if fewer than
     * three were given; for example, two addresses give three rows, and three or more give no
     * blank row. It touches addressesContainer, so it must be called after onCreateView.
     */
    fun bindAddresses(addresses: List<Address>) {
        clearInternalAddresses() // Clean previous addresses
        addresses.forEach {
            createEditAddressView(it)
        }
        addEmptyAddress()
    }

    private fun clearInternalAddresses() {
        addressesContainer.removeAllViews()
        bindings.clear()
    }

    private fun createEditAddressView(address: Address) {
        val inflater = layoutInflater
        val binding = ContactEditAddressItemBinding.inflate(inflater, addressesContainer, false).also {
            it.address = address
            it.canadianPostalCode = isCanadianPostalCode
        }
        // Each of the seven fields below gets the same watcher, and any change re-checks only the
        // last row. Typing in the last row adds one blank row after it; further typing adds none,
        // because the new last row is empty.
        binding.streetNumberTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                addEmptyAddressWhenLastOneNotEmpty()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        binding.streetTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                addEmptyAddressWhenLastOneNotEmpty()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        binding.streetUnitTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                addEmptyAddressWhenLastOneNotEmpty()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        binding.cityTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                addEmptyAddressWhenLastOneNotEmpty()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        binding.provinceTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                addEmptyAddressWhenLastOneNotEmpty()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        binding.countryTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                addEmptyAddressWhenLastOneNotEmpty()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        binding.postalCodeTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                addEmptyAddressWhenLastOneNotEmpty()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        // Non-editable addresses get a lighter, deactivated delete icon, but the click listener
        // below is set either way.
        val deleteButtonColor = if (address.isEditable) {
            ContextCompat.getColor(requireContext(), R.color.common_icon_color)
        }
        else {
            ContextCompat.getColor(requireContext(), R.color.common_icon_deactivated_lighter_color)
        }
        binding.deleteButton.setColorFilter(deleteButtonColor, PorterDuff.Mode.SRC_ATOP)
        // Captures the Address this row was built from, which removeAddress compares against each
        // binding's address to find the row.
        binding.deleteButton.setOnClickListener {
            removeAddress(address)
        }

        addressesContainer.addView(binding.root)
        bindings.add(binding)
    }

    private fun addEmptyAddress() {
        // Caps only the blank rows at three in total; rows created directly by bindAddresses are
        // added without this check.
        if (maximumEditableAddressNotReached(bindings.size)) {
            createEditAddressView(Address(isEditable = true))
        }
    }

    private fun addEmptyAddressWhenLastOneNotEmpty() {
        if (lastAddressNotEmpty()) {
            addEmptyAddress()
        }
    }

    /**
     * An empty list counts as not empty, so a blank row can still be added when every row has been
     * removed.
     */
    private fun lastAddressNotEmpty() = if (bindings.isEmpty()) {
        true
    }
    else {
        val lastAddress = getAddressFromBinding(bindings[bindings.size - 1])
        !lastAddress.isEmpty
    }

    /**
     * Finds the first row whose bound Address equals the clicked one and removes the view at the
     * same index. It then adds a blank row if the new last row has text; for example, deleting the
     * trailing blank row after two filled rows brings back a blank third row.
     */
    private fun removeAddress(address: Address) {
        val binding = bindings.firstOrNull { it.address == address }
        if (binding != null) {
            val index = bindings.indexOf(binding)
            addressesContainer.removeViewAt(index)
            bindings.remove(binding)

            addEmptyAddressWhenLastOneNotEmpty()
        }
    }

    /**
     * Rebuilt from the current field text, skipping any row whose rebuilt Address reports isEmpty,
     * such as the trailing blank row.
     */
    fun getAddresses(): List<Address> = bindings
            .map { getAddressFromBinding(it) }
            .filter { !it.isEmpty }

    private fun getAddressFromBinding(binding: ContactEditAddressItemBinding): Address {
        val number = binding.streetNumberTextInputEditText.text.toString()
        val street = binding.streetTextInputEditText.text.toString()
        val unit = binding.streetUnitTextInputEditText.text.toString()
        val city = binding.cityTextInputEditText.text.toString()
        // Area and editability have no field in the row, so they are copied from the row's bound
        // Address, falling back to an empty string and false when it is null.
        val area = binding.address?.area ?: ""
        val province = binding.provinceTextInputEditText.text.toString()
        val country = binding.countryTextInputEditText.text.toString()
        val zip = binding.postalCodeTextInputEditText.text.toString()
        val isEditable = binding.address?.isEditable ?: false

        return Address(number, street, unit, city, area, province, country, zip, isEditable)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Built in code instead of inflated: a full-width vertical list whose height follows its
        // rows.
        addressesContainer = LinearLayout(requireContext()).also {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.orientation = LinearLayout.VERTICAL
        }
        // Always have at least one address
        val address = Address(isEditable = true)
        createEditAddressView(address)
        return addressesContainer
    }

    private fun maximumEditableAddressNotReached(addressCount: Int) = addressCount < 3
}
