/*
 * Converts a RememberLastSearchType to a small integer id and back, with START_WITH_NEW_SEARCH as
 * the fallback in both directions.
 */
package com.quanelor.localdatasource.search.lastsearch.mapper

import com.quanelor.data.search.RememberLastSearchType

class RememberLastSearchTypeLocalEntityMapper {

    /**
     * Only the two named cases get their own id; every other value, including
     * START_WITH_NEW_SEARCH, falls through to id 1.
     */
    fun toId(rememberLastSearchType: RememberLastSearchType): Int =
        when (rememberLastSearchType) {
            RememberLastSearchType.START_WITH_PREVIOUS_SEARCH_AND_ASK_FOR_NEW ->
                START_WITH_PREVIOUS_SEARCH_AND_ASK_FOR_NEW_ID
            RememberLastSearchType.START_WITH_PREVIOUS_SEARCH_WITHOUT_ASKING_FOR_NEW ->
                START_WITH_PREVIOUS_SEARCH_WITHOUT_ASKING_FOR_NEW_ID
            else ->
                START_WITH_NEW_SEARCH_ID
        }

    /**
     * Reverse of toId; an id not listed here, such as 5 or -1, yields START_WITH_NEW_SEARCH rather
     * than failing.
     */
    fun toEntity(key: Int): RememberLastSearchType =
        when (key) {
            START_WITH_PREVIOUS_SEARCH_AND_ASK_FOR_NEW_ID ->
                RememberLastSearchType.START_WITH_PREVIOUS_SEARCH_AND_ASK_FOR_NEW
            START_WITH_PREVIOUS_SEARCH_WITHOUT_ASKING_FOR_NEW_ID ->
                RememberLastSearchType.START_WITH_PREVIOUS_SEARCH_WITHOUT_ASKING_FOR_NEW
            else ->
                RememberLastSearchType.START_WITH_NEW_SEARCH
        }

    /**
     * The ids must stay distinct and fixed so that toEntity(toId(x)) returns x; renumbering them
     * changes what earlier ids decode to.
     */
    companion object {
        private const val START_WITH_PREVIOUS_SEARCH_AND_ASK_FOR_NEW_ID = 0

        private const val START_WITH_NEW_SEARCH_ID = 1

        private const val START_WITH_PREVIOUS_SEARCH_WITHOUT_ASKING_FOR_NEW_ID = 2
    }

}
