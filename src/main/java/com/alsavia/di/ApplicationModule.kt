/*
 * Declares three lazily created, non-overriding Koin modules from separate closure definitions and
 * exposes them together for loading.
 */
package com.alsavia.di

import org.koin.core.module.Module
import org.koin.dsl.module

private val analyticsModules = module(createdAtStart = false, override = false, ApplicationModuleAnalyticsModulesClosure)
private val crashLoggerModules = module(createdAtStart = false, override = false, ApplicationModuleCrashLoggerModulesClosure)
private val applicationModules = module(createdAtStart = false, override = false, ApplicationModuleApplicationModulesClosure)

/**
 * Each access builds a new array around the same three Module instances.
 */
val applicationModule: Array<Module>
    get() = arrayOf(
        analyticsModules,
        crashLoggerModules,
        applicationModules,
    )
