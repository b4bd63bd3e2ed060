/*
 * Registers the privacy-policy local data source and its get and set interactors as Koin factories
 * on the supplied module.
 */
package com.alsavia.di

import com.quanelor.datasource.local.policy.PolicyLocalDataSource
import com.quanelor.interactor.policy.GetPrivacyPolicyInteractor
import com.quanelor.interactor.policy.SetPrivacyPolicyInteractor
import com.quanelor.interactor.policy.impl.GetPrivacyPolicyInteractorImpl
import com.quanelor.interactor.policy.impl.SetPrivacyPolicyInteractorImpl
import com.quanelor.localdatasource.policy.PolicyLocalDataSourceImpl

import org.koin.core.module.Module

/**
 * Module that provides all the privacy policy items
 */
internal object RefValueModulePolicyModuleClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Each get() resolves the constructor argument from the container when the factory runs. A
        // matching definition must be loaded by then, or resolution fails.
        module.factory<PolicyLocalDataSource> { PolicyLocalDataSourceImpl(get()) }
        module.factory<GetPrivacyPolicyInteractor> { GetPrivacyPolicyInteractorImpl(get()) }
        module.factory<SetPrivacyPolicyInteractor> { SetPrivacyPolicyInteractorImpl(get()) }
    }
}
