/*
 * Exposes the Koin module built from SuggestionModuleSuggestionModuleClosure's declarations.
 */
package com.alsavia.di

import org.koin.core.module.Module
import org.koin.dsl.module

val suggestionModule: Module = module(moduleDeclaration = SuggestionModuleSuggestionModuleClosure)
