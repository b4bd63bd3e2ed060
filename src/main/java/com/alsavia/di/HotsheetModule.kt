/*
 * Exposes the hotsheet Koin module, built from a declaration lambda passed to module.
 */
package com.alsavia.di

import org.koin.dsl.module

val hotsheetModule = module(moduleDeclaration = HotsheetModuleHotsheetModuleClosure)
