/*
 * Fetches Firebase Remote Config, reads the REALIST_SETUP string and hands it to the injected
 * RealistUrlRemoteConfigMapper, suspending the caller until the fetch listener runs. The caller
 * gets the mapped result, or an empty map when the value is empty; when parsing throws, the mapper
 * also returns an empty map.
 */
package com.quanelor.remotedatasource.remoteconfig.realisturl.impl

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.quanelor.remotedatasource.remoteconfig.FirebaseRemoteConfigKey
import com.quanelor.remotedatasource.remoteconfig.realisturl.RealistUrlsRemoteConfigRemoteDataSource
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RealistUrlsRemoteConfigRemoteDataSourceImpl(
    private val mapper: RealistUrlRemoteConfigMapper
) : RealistUrlsRemoteConfigRemoteDataSource {

    override suspend fun getUrlMap(): Map<String, String> {
        return suspendCoroutine { cont ->
            Firebase.remoteConfig.fetch().addOnCompleteListener(object : OnCompleteListener<Void> {
                override fun onComplete(task: Task<Void>) {
                    if (task.isComplete) {
                        val value = Firebase.remoteConfig.getString(FirebaseRemoteConfigKey.REALIST_SETUP.key)
                        // Unlike the view tour source, this checks isNotEmpty rather than
                        // isNotBlank, so a value holding only whitespace still goes to the mapper.
                        if (value.isNotEmpty()) {
                            val response = mapper.deserialize(value)
                            cont.resume(response)
                        } else {
                            cont.resume(emptyMap())
                        }
                    } else {
                        cont.resume(emptyMap())
                    }
                }
            })
        }
    }
}
