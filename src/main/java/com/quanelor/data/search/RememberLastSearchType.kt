/*
 * Three options for restoring the previous search: never, with a prompt, or without one.
 */
package com.quanelor.data.search

enum class RememberLastSearchType {
    START_WITH_NEW_SEARCH, START_WITH_PREVIOUS_SEARCH_AND_ASK_FOR_NEW, START_WITH_PREVIOUS_SEARCH_WITHOUT_ASKING_FOR_NEW
}
