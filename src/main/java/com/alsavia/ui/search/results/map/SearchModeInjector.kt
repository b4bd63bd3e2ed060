/*
 * Wraps a SearchMode in Koin DefinitionParameters once, then returns that same instance on every
 * invoke.
 */
package com.alsavia.ui.search.results.map

import com.quanelor.data.search.SearchMode
import org.koin.core.parameter.DefinitionParameters

class SearchModeInjector(searchMode: SearchMode) : () -> DefinitionParameters {
    var params: DefinitionParameters = DefinitionParameters(arrayListOf<Any>()).add(searchMode)

    override fun invoke(): DefinitionParameters {
        return params
    }
}
