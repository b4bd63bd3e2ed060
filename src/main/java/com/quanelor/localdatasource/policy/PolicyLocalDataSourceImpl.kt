/*
 * Persists the privacy policy as a Gson JSON string under one key in the private "appStateZ"
 * shared preferences file. Reading, saving and clearing each open that file anew, so the methods
 * share only the stored entry.
 */
package com.quanelor.localdatasource.policy

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quanelor.data.policy.PrivacyPolicy
import com.quanelor.datasource.local.policy.PolicyLocalDataSource

class PolicyLocalDataSourceImpl(
    private val context: Context
) : PolicyLocalDataSource {

    override fun getPrivacyPolicy(): PrivacyPolicy {
        val sharedPreferences =
            context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE)

        // When no entry is stored, a default PrivacyPolicy is returned instead of null.
        val privacyPolicyJsonString = sharedPreferences.getString(PRIVACY_POLICY_KEY, null)
            ?: return PrivacyPolicy()

        // The TypeToken gives Gson the full target type for deserialising.
        val type = object : TypeToken<PrivacyPolicy>() {}.type

        return Gson().fromJson(privacyPolicyJsonString, type)
    }

    override fun savePrivacyPolicy(policy: PrivacyPolicy) {
        Gson().toJson(policy)?.let { privacyPolicyJsonString ->
            val sharedPreferences =
                context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            edit.putString(PRIVACY_POLICY_KEY, privacyPolicyJsonString)
            // apply queues the disk write, so this call returns before the write finishes.
            edit.apply()
        }
    }

    override fun clean() {
        val sharedPreferences =
            context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.remove(PRIVACY_POLICY_KEY)
        edit.apply()
    }

    companion object {
        /**
         * The key ends with a tab character, and reads, writes and removals match only through
         * this exact constant.
         */
        private const val PRIVACY_POLICY_KEY = "privacy_policy\t"
    }
}
