/*
 * Answers feature checks for the matrix slide and matrix saved searches, using interactors
 * resolved through Koin. The slide needs portal content plus the external-contacts permission;
 * saved searches need a non-free application config plus the external saved-searches permission.
 */
package com.alsavia.ui.utils.matrix

import com.quanelor.data.user.UserFeaturePermissionType
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.applicationconfig.IsPortalContentClientInteractor
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor
import com.alsavia.data.SavedSearch

import org.koin.java.KoinJavaComponent.inject

object MatrixUtil {
    /**
     * Resolved lazily on first read, so Koin must be started before these checks run.
     */
    private val isPortalContentInteractorLazy = inject(IsPortalContentClientInteractor::class.java)
    private val isPortalContentInteractor by isPortalContentInteractorLazy

    private val isUserFeatureAllowedInteractorLazy = inject(IsUserFeatureAllowedInteractor::class.java)
    private val isUserFeatureAllowedInteractor by isUserFeatureAllowedInteractorLazy

    @JvmStatic
    val isMatrixSlideVisible
        get() = isPortalContentInteractor.execute() && isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.IS_EXTERNAL_CONTACTS)

    fun isMatrixSavedSearchEnabled(): Boolean {
        val getCurrentApplicationConfigInteractorLazy = inject(GetCurrentApplicationConfigInteractor::class.java)
        val getCurrentApplicationConfigInteractor by getCurrentApplicationConfigInteractorLazy
        // The config interactor is looked up again on every call instead of being kept in the
        // object.
        return !getCurrentApplicationConfigInteractor.execute().isFree && isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.IS_EXTERNAL_SAVED_SEARCHES)
    }

    fun isMatrixSavedSearch(savedSearch: SavedSearch): Boolean {
        // A null id or an id without the m_ prefix gives false; for example, m_12 gives true.
        return savedSearch.getId()?.startsWith("m_") ?: false
    }
}
