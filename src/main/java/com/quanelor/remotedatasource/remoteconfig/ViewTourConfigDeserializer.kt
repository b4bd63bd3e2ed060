/*
 * Turns the view-tour JSON array into ViewTourConfig items. An element with neither a title nor a
 * description becomes a FullScreen tour. Any other element becomes a Default tour that also keeps
 * both texts. Both kinds carry the image path and the "and" and "or" permission lists.
 */
package com.quanelor.remotedatasource.remoteconfig

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.quanelor.data.ViewTourConfig
import com.quanelor.data.user.UserFeaturePermission
import com.quanelor.remotedatasource.common.parseString
import com.quanelor.remotedatasource.common.parseStringList

class ViewTourConfigDeserializer {

  /**
   * Any exception, such as malformed JSON or an element that is not an object, discards the whole
   * result and returns an empty list instead of skipping the bad element.
   */
  fun deserialize(json: String): List<ViewTourConfig> = try {
    val configs: JsonArray = Gson().fromJson(json, JsonArray::class.java)
    configs.map { jsonElement -> deserializeSingleConfig(jsonElement.asJsonObject) }
  } catch (e: Exception) {
    listOf()
  }

  private fun deserializeSingleConfig(jsonObject: JsonObject): ViewTourConfig =
    if (isFullScreenViewTour(jsonObject))
      deserializeFullScreenViewTour(jsonObject)
    else
      deserializeDefaultViewTour(jsonObject)

  /**
   * Blank and whitespace-only texts count as absent, so {"title":" ","description":""} is full
   * screen, while a title of "Hi" alone makes a Default tour.
   */
  private fun isFullScreenViewTour(jsonObject: JsonObject): Boolean =
    jsonObject.parseString("title", "").isBlank() &&
      jsonObject.parseString("description", "").isBlank()

  private fun deserializeFullScreenViewTour(jsonObject: JsonObject): ViewTourConfig.FullScreen =
    ViewTourConfig.FullScreen(
      imagePath = jsonObject.parseString("imagePath", ""),
      permissionsAnd = deserializePermissions(jsonObject.parseStringList("ifGetUserInfoPermAnd")),
      permissionsOr = deserializePermissions(jsonObject.parseStringList("ifGetUserInfoPermOr"))
    )

  private fun deserializeDefaultViewTour(jsonObject: JsonObject): ViewTourConfig.Default =
    ViewTourConfig.Default(
      title = jsonObject.parseString("title", ""),
      description = jsonObject.parseString("description", ""),
      imagePath = jsonObject.parseString("imagePath", ""),
      permissionsAnd = deserializePermissions(jsonObject.parseStringList("ifGetUserInfoPermAnd")),
      permissionsOr = deserializePermissions(jsonObject.parseStringList("ifGetUserInfoPermOr"))
    )

  /**
   * Each key is wrapped as it stands, with no checking or removal of duplicates.
   */
  private fun deserializePermissions(permissions: List<String>): List<UserFeaturePermission> =
    permissions.map { userFeaturePermissionKey -> UserFeaturePermission(userFeaturePermissionKey) }
}
