/*
 * Fetches Firebase Remote Config and turns the string under the SHOW_VIEWTOURS key into a list of
 * ViewTourConfig, suspending the caller until the fetch listener fires. Each branch of the
 * listener resumes the continuation exactly once.
 */
package com.quanelor.remotedatasource.remoteconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.quanelor.data.ViewTourConfig
import com.quanelor.datasource.remote.remoteconfig.ViewTourConfigRemoteDataSource
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ViewTourConfigRemoteDataSourceImpl : ViewTourConfigRemoteDataSource {
    override suspend fun getAll(): List<ViewTourConfig> = suspendCoroutine { cont ->
        Firebase.remoteConfig.fetch().addOnCompleteListener(object : OnCompleteListener<Void> {
            override fun onComplete(task: Task<Void>) {
                if (task.isComplete) {
                    val value = Firebase.remoteConfig.getString(FirebaseRemoteConfigKey.SHOW_VIEWTOURS.key)
                    // A blank string, such as an unset key or one holding only whitespace, skips
                    // deserialization and yields an empty list.
                    if (value.isNotBlank()) {
                        val result = ViewTourConfigDeserializer().deserialize(value)
                        cont.resume(result)
                    } else {
                        cont.resume(emptyList())
                    }
                } else {
                    cont.resume(emptyList())
                }
            }
        })
    }
}
