/*
 * Returns a new ContactListFragmentViewModel on each create call; the unchecked cast is only
 * correct when the caller asks for that class or a supertype.
 */
package com.alsavia.ui.contact

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the [ContactListFragmentViewModel] of the contact list with the fragment's context;
 * the requested class is ignored.
 */
class ContactListFragmentViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ContactListFragmentViewModel(context) as T
}
