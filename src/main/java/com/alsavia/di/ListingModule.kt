/*
 * Exposes the listing Koin module, built from a separate declaration object.
 */
package com.alsavia.di

import org.koin.core.module.Module
import org.koin.dsl.module

val listingModule: Module = module(moduleDeclaration = ListingModuleListingModuleClosure)
