/*
 * Builds BoardsEntity values by hand from the unwrapped JsonObject, reading each field through
 * parseString, parseInt and parseLong with explicit defaults. toBoardsEntity reads the other
 * section and the board list, and each board then pulls in its optional splash, support and
 * forgot-password sub-objects. Missing optional objects become null or default values. A present
 * key that holds the wrong JSON type makes the asJsonObject or asJsonArray accessors throw.
 */
@file:JvmName("BoardEntityDeserializerKt")

package com.quanelor.remotedatasource.board.service

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.quanelor.remotedatasource.common.parseInt
import com.quanelor.remotedatasource.common.parseLong
import com.quanelor.remotedatasource.common.parseString

internal fun JsonObject.toBoardsEntity(): BoardsEntity {
    val otherEntity = toBoardOtherEntity()
    val boardList = toBoardList()
    return BoardsEntity(
        BoardsEntity.Body(
            boards = boardList,
            otherEntity = otherEntity
        )
    )
}

private fun JsonObject.toBoardOtherEntity(): BoardsEntity.OtherEntity {
    // Without an other key, the no-argument OtherEntity constructor supplies the values.
    if (!has("other")) {
        return BoardsEntity.OtherEntity()
    }

    val other = get("other").asJsonObject
    other.has("desc")
    val description = other.parseString("desc", "")
    val message = other.parseString("txt", "")

    return BoardsEntity.OtherEntity(
        otherLabel = description,
        otherMessage = message
    )
}

private fun JsonObject.toBoardList(): List<BoardsEntity.BoardEntity> {
    if (!has("boards")) {
        return listOf()
    }

    // "boards" may hold a single object instead of an array
    val boardsElement = get("boards")
    // An array of three objects yields three entities, while a bare object yields a one-element
    // list.
    return when (boardsElement.isJsonArray) {
        true -> boardsElement.asJsonArray.toBoardList()
        false -> listOf(boardsElement.asJsonObject.toBoardEntity())
    }
}

/**
 * Walks the elements in order. Every element must be a JSON object, or asJsonObject throws and the
 * whole list fails.
 */
private fun JsonArray.toBoardList(): MutableList<BoardsEntity.BoardEntity> {
    val boardEntities = mutableListOf<BoardsEntity.BoardEntity>()
    for (jsonBoard in this) {
        val jsonObject = jsonBoard.asJsonObject
        val boardEntity: BoardsEntity.BoardEntity = jsonObject.toBoardEntity()
        boardEntities.add(boardEntity)
    }
    return boardEntities
}

private fun JsonObject.toBoardEntity(): BoardsEntity.BoardEntity {
    // A missing string field defaults to empty, except viewport, which falls back to a fixed
    // preset string. Version and lowercase default to 0.
    return BoardsEntity.BoardEntity(
        id = parseString("id", ""),
        description = parseString("desc", ""),
        algoType = parseString("passwordType", ""),
        url = parseString("url", ""),
        urlSSL = parseString("urlSSL", ""),
        loginInstructionHtml = parseString("loginInst", ""),
        label = parseString("label", ""),
        splashEntity = toSplashEntity(),
        state = parseString("state", ""),
        country = parseString("country", ""),
        viewport = parseString("viewport", "64.2823274x-135,52.9399159x-73.5491361"),
        supportEntity = toSupportEntity(),
        version = parseLong("version", 0),
        termsVersion = parseString("termsVersion", ""),
        lowercase = parseInt("lowercase", 0),
        oAuthUrl = parseString("oAuthUrl", ""),
        oAuthRefreshUrl = parseString("oAuthRefreshUrl", ""),
        forgotPasswordEntity = toForgotPasswordEntity()
    )
}

/**
 * Returns null when splash is absent, which the mapper turns into version 0f and an empty URL. A
 * present splash with missing keys gets empty strings.
 */
private fun JsonObject.toSplashEntity(): BoardsEntity.SplashEntity? {
    if (!has("splash")) {
        return null
    }

    val splash = get("splash").asJsonObject
    val version = splash.parseString("version", "")
    val url = splash.parseString("url", "")

    return BoardsEntity.SplashEntity(
        version = version,
        url = url
    )
}

/**
 * Null when support is absent; missing email or phone keys inside it become empty strings.
 */
private fun JsonObject.toSupportEntity(): BoardsEntity.SupportEntity? {
    if (!has("support")) {
        return null
    }

    val supportJson = get("support").asJsonObject
    val email = supportJson.parseString("email", "")
    val phone = supportJson.parseString("phone", "")

    return BoardsEntity.SupportEntity(
        email = email,
        phone = phone
    )
}

/**
 * Null when forgotPwd is absent, in which case the mapper uses an empty URL and label.
 */
private fun JsonObject.toForgotPasswordEntity(): BoardsEntity.ForgotPasswordEntity? {
    if (!has("forgotPwd")) {
        return null
    }

    val forgotPasswordJson = get("forgotPwd").asJsonObject
    val url = forgotPasswordJson.parseString("url", "")
    val label = forgotPasswordJson.parseString("label", "")

    return BoardsEntity.ForgotPasswordEntity(
        url = url,
        label = label
    )
}
