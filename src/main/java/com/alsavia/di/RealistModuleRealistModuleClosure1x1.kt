/*
 * Builds a QuadKeyCalculator with no arguments, ignoring both the scope and the definition
 * parameters.
 */
package com.alsavia.di

import com.quanelor.remotedatasource.search.map.realist.QuadKeyCalculator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val RealistModuleRealistModuleClosure1x1: (Scope, DefinitionParameters) -> QuadKeyCalculator =
    { _, _ -> QuadKeyCalculator() }
