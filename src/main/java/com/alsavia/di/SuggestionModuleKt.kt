/*
 * Exposes the Koin module built from the suggestion declaration closure.
 */
package com.alsavia.di

import org.koin.dsl.module

internal val suggestionModule = module(moduleDeclaration = SuggestionModuleSuggestionModuleClosure)
