/*
 * A Gson deserializer that unwraps the top-level getBoardsResponse object and hands it to
 * toBoardsEntity. A missing wrapper or a non-object value makes the accessor chain throw.
 */
package com.quanelor.remotedatasource.board.service

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class BoardEntityDeserializer : JsonDeserializer<BoardsEntity> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ) = json.asJsonObject
        .get("getBoardsResponse")
        .asJsonObject
        .toBoardsEntity()
}
