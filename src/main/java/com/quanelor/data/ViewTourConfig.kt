/*
 * Describes a tour screen as one of two fixed variants, each carrying an image path and two
 * permission lists.
 */
package com.quanelor.data

import com.quanelor.data.user.UserFeaturePermission

/**
 * Being sealed, a when over ViewTourConfig needs only the FullScreen and Default branches to be
 * exhaustive.
 */
sealed class ViewTourConfig(
    open val imagePath: String = "",
    open val permissionsAnd: List<UserFeaturePermission> = listOf(),
    open val permissionsOr: List<UserFeaturePermission> = listOf()
) {
    /**
     * Passes its overridden values up to the base constructor, so base and subclass properties
     * agree.
     */
    data class FullScreen(
        override val imagePath: String = "",
        override val permissionsAnd: List<UserFeaturePermission> = listOf(),
        override val permissionsOr: List<UserFeaturePermission> = listOf()
    ) : ViewTourConfig(
        imagePath = imagePath,
        permissionsAnd = permissionsAnd,
        permissionsOr = permissionsOr
    )

    /**
     * Differs from FullScreen only by adding a title and description.
     */
    data class Default(
        val title: String = "",
        val description: String = "",
        override val imagePath: String = "",
        override val permissionsAnd: List<UserFeaturePermission> = listOf(),
        override val permissionsOr: List<UserFeaturePermission> = listOf()
    ) : ViewTourConfig(
        imagePath = imagePath,
        permissionsAnd = permissionsAnd,
        permissionsOr = permissionsOr
    )
}
