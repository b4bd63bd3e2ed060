/*
 * Each create call resolves ContactRepository through Koin's inject and reads its value at once,
 * so Koin must already define it; the unchecked cast holds only for ContactsActivityViewModel or a
 * supertype.
 */
package com.alsavia.ui.contact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alsavia.repository.ContactRepository
import org.koin.java.KoinJavaComponent

/**
 * Builds the [ContactsActivityViewModel] of the contact picker with the contact repository from
 * Koin; the requested class is ignored.
 */
class ContactsActivityViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ContactsActivityViewModel(KoinJavaComponent.inject<ContactRepository>(ContactRepository::class.java).value) as T
}
