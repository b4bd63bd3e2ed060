/*
 * Reads, writes and clears the last saved search criteria, sending MAP and ADVANCED modes to
 * separate interactors. Each function obtains both interactors as Koin Lazy values. Only the one
 * for the matching branch is resolved, because .value is read only there. Any other mode does
 * nothing: reads return null, and updates and clears have no effect. Criteria travel as a
 * string-keyed map handed to the interactor as is.
 */
package com.alsavia.ui.common.extensionfunctions

import com.quanelor.data.search.SearchMode
import com.quanelor.interactor.search.lastsearch.criteria.ClearLastAdvancedSearchCriteriaInteractor
import com.quanelor.interactor.search.lastsearch.criteria.ClearLastMapSearchCriteriaInteractor
import com.quanelor.interactor.search.lastsearch.criteria.GetLastAdvancedSearchCriteriaInteractor
import com.quanelor.interactor.search.lastsearch.criteria.GetLastMapSearchCriteriaInteractor
import com.quanelor.interactor.search.lastsearch.criteria.UpdateLastAdvancedSearchCriteriaInteractor
import com.quanelor.interactor.search.lastsearch.criteria.UpdateLastMapSearchCriteriaInteractor
import org.koin.java.KoinJavaComponent.inject

/**
 * Returns null for every mode except MAP and ADVANCED without touching either interactor.
 */
fun SearchMode.getLastSearchCriteria(): Map<String, Any>? {
    val lastMapSearchCriteriaInteractor = inject<GetLastMapSearchCriteriaInteractor>(
        GetLastMapSearchCriteriaInteractor::class.java
    )
    val lastAdvancedSearchCriteriaInteractor = inject<GetLastAdvancedSearchCriteriaInteractor>(
        GetLastAdvancedSearchCriteriaInteractor::class.java
    )
    return when (this) {
        SearchMode.MAP -> {
            lastMapSearchCriteriaInteractor.value.execute()
        }

        SearchMode.ADVANCED -> {
            lastAdvancedSearchCriteriaInteractor.value.execute()
        }

        else -> {
            null
        }
    }
}

/**
 * The criteria map is written only for MAP or ADVANCED; for any other mode it is discarded.
 */
fun SearchMode.updateLastSearchCriteria(criteria: Map<String, Any>) {
    val lastMapSearchCriteriaInteractor = inject<UpdateLastMapSearchCriteriaInteractor>(
        UpdateLastMapSearchCriteriaInteractor::class.java
    )
    val lastAdvancedSearchCriteriaInteractor = inject<UpdateLastAdvancedSearchCriteriaInteractor>(
        UpdateLastAdvancedSearchCriteriaInteractor::class.java
    )
    when (this) {
        SearchMode.MAP -> {
            lastMapSearchCriteriaInteractor.value.execute(criteria)
        }

        SearchMode.ADVANCED -> {
            lastAdvancedSearchCriteriaInteractor.value.execute(criteria)
        }

        else -> {}
    }
}

/**
 * Clears only through the interactor for this mode, so clearing MAP criteria does not go through
 * the ADVANCED interactor.
 */
fun SearchMode.clearLastSearchCriteria() {
    val lastMapSearchCriteriaInteractor = inject<ClearLastMapSearchCriteriaInteractor>(
        ClearLastMapSearchCriteriaInteractor::class.java
    )
    val lastAdvancedSearchCriteriaInteractor = inject<ClearLastAdvancedSearchCriteriaInteractor>(
        ClearLastAdvancedSearchCriteriaInteractor::class.java
    )
    when (this) {
        SearchMode.MAP -> {
            lastMapSearchCriteriaInteractor.value.execute()
        }

        SearchMode.ADVANCED -> {
            lastAdvancedSearchCriteriaInteractor.value.execute()
        }

        else -> {}
    }
}
