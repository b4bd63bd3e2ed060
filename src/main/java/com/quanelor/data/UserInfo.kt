/*
 * Holds one user's profile and office details as an immutable value, and every field has a
 * default, so UserInfo() can be built with no arguments.
 */
package com.quanelor.data

import com.quanelor.data.phone.PhoneNumber
import java.util.Date

/**
 * Text fields default to empty strings and phones to an empty list, so only lastSyncDate can be
 * null.
 */
data class UserInfo(
    val boardId: String = "",
    val agentBoardId: String = "",
    val officeBoardId: String = "",
    val officeName: String = "",
    val displayName: String = "",
    val displayNameFor: String = "",
    val societyName: String = "",

    val certificateType: String = "",
    val certificateNumber: String = "",

    val phones: List<PhoneNumber> = emptyList(),
    val email: String = "",
    val homepageUrl: String = "",

    val pictureUrl: String = "",
    val brandingUrl: String = "",
    val parentBoardId: String = "",
    val childBoardId: String = "",
    
    val agentAssociationCode: String = "",

    val lastSyncDate: Date? = null
)
