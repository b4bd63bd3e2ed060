/*
 * Definition function that builds the get-social-login-info interactor on top of the
 * SocialLoginInfoLocalDataSource resolved from the scope, the same type that the update and clear
 * interactors receive.
 */
package com.alsavia.di

import com.quanelor.datasource.local.sociallogin.SocialLoginInfoLocalDataSource
import com.quanelor.interactor.sociallogin.GetSocialLoginInfoInteractor
import com.quanelor.interactor.sociallogin.impl.GetSocialLoginInfoInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SocialLoginModuleSocialLoginModuleClosure1x2 : Function2<Scope, DefinitionParameters, GetSocialLoginInfoInteractor>{
  /**
   * The data source is looked up by type with no qualifier, so some unqualified
   * SocialLoginInfoLocalDataSource definition must be loaded in the container before this is
   * invoked.
   */
  override fun invoke(
    scope: Scope,
    params: DefinitionParameters
  ): GetSocialLoginInfoInteractor = GetSocialLoginInfoInteractorImpl(
    scope.get<SocialLoginInfoLocalDataSource>(qualifier = null, parameters = null))
}
