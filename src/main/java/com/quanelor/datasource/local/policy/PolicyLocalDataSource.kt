package com.quanelor.datasource.local.policy

import com.quanelor.data.policy.PrivacyPolicy

/**
 * getPrivacyPolicy returns a default policy when nothing is saved or after clean.
 */
interface PolicyLocalDataSource {
    fun savePrivacyPolicy(policy: PrivacyPolicy)
    fun getPrivacyPolicy(): PrivacyPolicy
    fun clean()
}
