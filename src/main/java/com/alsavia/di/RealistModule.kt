package com.alsavia.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module for the realist dependencies.
 */
val realistModule: Module = module(moduleDeclaration = RealistModuleRealistModuleClosure)
