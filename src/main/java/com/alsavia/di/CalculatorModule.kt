/*
 * Registers Koin factories for the down-payment and calculator-info data sources and their get/set
 * interactors, so callers depend only on the interfaces. Because each definition is a factory,
 * every injection builds a new implementation, and get() resolves its single constructor argument
 * by parameter type.
 */
package com.alsavia.di

import com.quanelor.datasource.local.calculator.CurrentCalculatorInfoLocalDataSource
import com.quanelor.datasource.local.calculator.DefaultDownPaymentLocalDataSource
import com.quanelor.interactor.calculator.GetCurrentCalculatorInfoInteractor
import com.quanelor.interactor.calculator.GetDefaultDownPaymentInteractor
import com.quanelor.interactor.calculator.SetCurrentCalculatorInfoInteractor
import com.quanelor.interactor.calculator.SetDefaultDownPaymentInteractor
import com.quanelor.interactor.calculator.impl.GetCurrentCalculatorInfoInteractorImpl
import com.quanelor.interactor.calculator.impl.GetDefaultDownPaymentInteractorImpl
import com.quanelor.interactor.calculator.impl.SetCurrentCalculatorInfoInteractorImpl
import com.quanelor.interactor.calculator.impl.SetDefaultDownPaymentInteractorImpl
import com.quanelor.localdatasource.calculator.CurrentCalculatorInfoLocalDataSourceImpl
import com.quanelor.localdatasource.calculator.DefaultDownPaymentLocalDataSourceImpl
import org.koin.dsl.module

val calculatorModule = module {
    factory<DefaultDownPaymentLocalDataSource> {
        // get() infers its type from the constructor parameter. If no loaded module provides that
        // type, Koin throws when this factory is resolved, not at startup.
        DefaultDownPaymentLocalDataSourceImpl(get())
    }

    factory<GetDefaultDownPaymentInteractor> {
        GetDefaultDownPaymentInteractorImpl(get())
    }

    factory<SetDefaultDownPaymentInteractor> {
        SetDefaultDownPaymentInteractorImpl(get())
    }

    // Declaration order in the module does not matter, since Koin resolves get() lazily.
    factory<CurrentCalculatorInfoLocalDataSource> {
        CurrentCalculatorInfoLocalDataSourceImpl(get())
    }

    factory<GetCurrentCalculatorInfoInteractor> {
        GetCurrentCalculatorInfoInteractorImpl(get())
    }

    factory<SetCurrentCalculatorInfoInteractor> {
        SetCurrentCalculatorInfoInteractorImpl(get())
    }
}
