/*
 * Holds one user profile as an immutable value, with string fields, a nested list of phone numbers
 * and a nullable last sync date.
 */
package com.quanelor.localdatasource.user.current

import com.quanelor.localdatasource.phone.PhoneNumberSerializable
import java.util.Date

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and omitted
 * fields come back as empty strings, an empty list or null.
 */
data class UserInfoSerializable(
    val boardId: String = "",
    val agentBoardId: String = "",
    val officeBoardId: String = "",
    val officeName: String = "",
    val displayName: String = "",
    val displayNameFor: String = "",
    val societyName: String = "",
    val certificateType: String = "",
    val certificateNumber: String = "",
    val phones: List<PhoneNumberSerializable> = emptyList(),
    val email: String = "",
    val homepageUrl: String = "",
    val pictureUrl: String = "",
    val brandingUrl: String = "",
    val parentBoardId: String = "",
    val childBoardId: String = "",
    val agentAssociationCode: String = "",
    val lastSyncDate: Date? = null
)
