/*
 * Definition function that builds the clear-social-login-info interactor around the
 * SocialLoginInfoLocalDataSource resolved from the scope, the type shared with the get and update
 * interactors.
 */
package com.alsavia.di

import com.quanelor.datasource.local.sociallogin.SocialLoginInfoLocalDataSource
import com.quanelor.interactor.sociallogin.ClearSocialLoginInfoInteractor
import com.quanelor.interactor.sociallogin.impl.ClearSocialLoginInfoInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SocialLoginModuleSocialLoginModuleClosure1x4 : Function2<Scope, DefinitionParameters, ClearSocialLoginInfoInteractor>{
  /**
   * The unqualified lookup means a SocialLoginInfoLocalDataSource definition must be registered in
   * the container, otherwise this call throws during resolution.
   */
  override fun invoke(
    scope: Scope,
    params: DefinitionParameters
  ): ClearSocialLoginInfoInteractor = ClearSocialLoginInfoInteractorImpl(
    scope.get<SocialLoginInfoLocalDataSource>(qualifier = null, parameters = null))
}
