/*
 * Exposes the social login Koin module, built from one declaration closure.
 */
package com.alsavia.di

import org.koin.core.module.Module
import org.koin.dsl.module

val socialLoginModule: Module = module(moduleDeclaration = SocialLoginModuleSocialLoginModuleClosure)
