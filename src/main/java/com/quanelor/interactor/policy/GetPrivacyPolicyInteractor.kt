/*
 * Declares a contract returning a PrivacyPolicy, which its type makes non-null.
 */
package com.quanelor.interactor.policy

import com.quanelor.data.policy.PrivacyPolicy

interface GetPrivacyPolicyInteractor {
    fun execute(): PrivacyPolicy
}
