/*
 * Koin module declared by RemoteConfigModuleRemoteConfigModuleClosure, which is passed in as its
 * declaration block.
 */
package com.alsavia.di

import org.koin.dsl.module

val remoteConfigModule = module(moduleDeclaration = RemoteConfigModuleRemoteConfigModuleClosure)
