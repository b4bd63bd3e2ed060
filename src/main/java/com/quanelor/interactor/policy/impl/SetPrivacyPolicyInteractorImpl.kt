/*
 * Saves a privacy policy by passing it unchanged to the local policy data source; nothing is
 * checked or returned here.
 */
package com.quanelor.interactor.policy.impl

import com.quanelor.data.policy.PrivacyPolicy
import com.quanelor.datasource.local.policy.PolicyLocalDataSource
import com.quanelor.interactor.policy.SetPrivacyPolicyInteractor

class SetPrivacyPolicyInteractorImpl(
    private val dataSource: PolicyLocalDataSource
) : SetPrivacyPolicyInteractor {

    override fun execute(policy: PrivacyPolicy) {
        dataSource.savePrivacyPolicy(policy)
    }
}
