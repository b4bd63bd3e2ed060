/*
 * Declares the Koin module holding the sort and filter dependency definitions.
 */
package com.alsavia.di

import org.koin.core.module.Module
import org.koin.dsl.module

val sortFilterModule: Module = module(moduleDeclaration = SortFilterModuleSortFilterModuleClosure)
