/*
 * Definition function that builds the get-social-login-config interactor on the
 * SocialLoginConfigLocalDataSource resolved from the scope; the availability check resolves this
 * interactor in turn.
 */
package com.alsavia.di

import com.quanelor.datasource.local.sociallogin.SocialLoginConfigLocalDataSource
import com.quanelor.interactor.sociallogin.GetSocialLoginConfigInteractor
import com.quanelor.interactor.sociallogin.impl.GetSocialLoginConfigInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SocialLoginModuleSocialLoginModuleClosure1x6 : Function2<Scope, DefinitionParameters, GetSocialLoginConfigInteractor>{
  /**
   * Resolution is by type with no qualifier, so an unqualified SocialLoginConfigLocalDataSource
   * definition must be loaded or this call throws.
   */
  override fun invoke(
    scope: Scope,
    params: DefinitionParameters
  ): GetSocialLoginConfigInteractor = GetSocialLoginConfigInteractorImpl(
    scope.get<SocialLoginConfigLocalDataSource>(qualifier = null, parameters = null))
}
