/*
 * Gson deserializer that takes the root's "getBrandingConfigResponse" object and builds the
 * response with toGetBrandingPresetsResponse. A missing or non-object value under that key makes
 * the call throw.
 */
package com.quanelor.remotedatasource.branding.preset.service

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class GetBrandingPresetsResponseDeserializer : JsonDeserializer<GetBrandingPresetsResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): GetBrandingPresetsResponse {
        return json.asJsonObject.get("getBrandingConfigResponse").asJsonObject.toGetBrandingPresetsResponse()
    }
}
