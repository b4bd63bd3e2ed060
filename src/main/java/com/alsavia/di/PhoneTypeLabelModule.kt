/*
 * Tells Koin how to build the phone type label data source and the short and long label
 * interactors. Each definition is a factory, so every request builds a new instance, and each
 * interactor gets its own new data source.
 */
package com.alsavia.di

import android.content.Context
import com.quanelor.datasource.local.phonetypelabel.PhoneTypeLabelLocalDataSource
import com.quanelor.interactor.phonetypelabel.GetPhoneTypeLongLabelInteractor
import com.quanelor.interactor.phonetypelabel.GetPhoneTypeShortLabelInteractor
import com.quanelor.interactor.phonetypelabel.impl.GetPhoneTypeLongLabelInteractorImpl
import com.quanelor.interactor.phonetypelabel.impl.GetPhoneTypeShortLabelInteractorImpl
import com.quanelor.localdatasource.phone.PhoneTypeLabelLocalDataSourceImpl
import org.koin.dsl.module

val phoneTypeLabelModule = module {
    factory<PhoneTypeLabelLocalDataSource> {
        // The Context is looked up when the factory runs, so a module that provides it must be
        // loaded.
        PhoneTypeLabelLocalDataSourceImpl(context = get<Context>())
    }

    factory<GetPhoneTypeShortLabelInteractor> {
        GetPhoneTypeShortLabelInteractorImpl(phoneTypeLabelLocalDataSource = get())
    }

    factory<GetPhoneTypeLongLabelInteractor> {
        GetPhoneTypeLongLabelInteractorImpl(phoneTypeLabelLocalDataSource = get())
    }
}
