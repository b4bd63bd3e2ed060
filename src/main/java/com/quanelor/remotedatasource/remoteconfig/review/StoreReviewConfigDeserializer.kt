/*
 * Builds a StoreReviewConfig from a JSON string: the firebaseAnalyticsEvent field becomes a
 * TrackerKey, and pauseAfterShown becomes an Int.
 */
package com.quanelor.remotedatasource.remoteconfig.review

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quanelor.data.review.StoreReviewConfig
import com.quanelor.remotedatasource.common.parseInt
import com.quanelor.remotedatasource.common.parseString

class StoreReviewConfigDeserializer {

    fun deserialize(json: String): StoreReviewConfig {
        return try {
            val jsonObject = Gson().fromJson(json, JsonObject::class.java)

            StoreReviewConfig(
                TrackerKeyRemoteEntityMapper().toTrackerKey(
                    event = jsonObject.parseString("firebaseAnalyticsEvent", ""),
                ),
                jsonObject.parseInt("pauseAfterShown", 0)
            )
        } catch (e: Exception) {
            // Any exception while parsing, such as malformed JSON, falls back to the default
            // StoreReviewConfig().
            StoreReviewConfig()
        }
    }

}
