/*
 * Builds the Koin module from the declaration passed as moduleDeclaration.
 */
package com.alsavia.di

import org.koin.core.module.Module
import org.koin.dsl.module

val lastSearchCriteriaModule: Module = module(moduleDeclaration = LastSearchCriteriaModuleLastSearchCriteriaModuleClosure)
