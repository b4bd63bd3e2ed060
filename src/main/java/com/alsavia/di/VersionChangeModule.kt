/*
 * Koin module built from a declaration closure; no overrides, no eager creation.
 */
package com.alsavia.di

import org.koin.dsl.module

val versionChangeModule = module(
    override = false,
    createdAtStart = false,
    moduleDeclaration = VersionChangeModuleVersionChangeModuleClosure
)
