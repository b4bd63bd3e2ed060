/*
 * Reads the stored privacy policy by handing the call straight to the local policy data source,
 * with no caching or change to the result.
 */
package com.quanelor.interactor.policy.impl

import com.quanelor.data.policy.PrivacyPolicy
import com.quanelor.datasource.local.policy.PolicyLocalDataSource
import com.quanelor.interactor.policy.GetPrivacyPolicyInteractor

class GetPrivacyPolicyInteractorImpl(
    private val dataSource: PolicyLocalDataSource
) : GetPrivacyPolicyInteractor {

    override fun execute(): PrivacyPolicy {
        return dataSource.getPrivacyPolicy()
    }
}
