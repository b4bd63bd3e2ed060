/*
 * A null context is passed as it is to each new ContactEditFragmentViewModel; the unchecked cast
 * holds only for that class or a supertype.
 */
package com.alsavia.ui.contact.edit

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the [ContactEditFragmentViewModel] of the contact form with the fragment's context;
 * the requested class is ignored.
 */
class ContactEditFragmentViewModelFactory(private val context: Context?) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ContactEditFragmentViewModel(context) as T
}
