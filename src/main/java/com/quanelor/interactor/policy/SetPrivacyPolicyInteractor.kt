/*
 * Declares a contract that accepts a PrivacyPolicy to set, returning nothing.
 */
package com.quanelor.interactor.policy

import com.quanelor.data.policy.PrivacyPolicy

interface SetPrivacyPolicyInteractor {
    fun execute(policy: PrivacyPolicy)
}
