/*
 * Builds a Koin module that is not created at start and does not override existing definitions.
 */
package com.alsavia.di

import org.koin.core.module.Module
import org.koin.dsl.module

val searchResultModule: Module = module(
    createdAtStart = false,
    override = false,
    moduleDeclaration = SearchResultModuleSearchResultModuleClosure
)
