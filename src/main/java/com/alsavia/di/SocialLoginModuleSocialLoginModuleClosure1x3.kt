/*
 * Definition function that builds the update-social-login-info interactor, pairing it with the
 * SocialLoginInfoLocalDataSource resolved from the scope, the type that the get and clear
 * interactors also depend on.
 */
package com.alsavia.di

import com.quanelor.datasource.local.sociallogin.SocialLoginInfoLocalDataSource
import com.quanelor.interactor.sociallogin.UpdateSocialLoginInfoInteractor
import com.quanelor.interactor.sociallogin.impl.UpdateSocialLoginInfoInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SocialLoginModuleSocialLoginModuleClosure1x3 : Function2<Scope, DefinitionParameters, UpdateSocialLoginInfoInteractor>{
  /**
   * Lookup is by type alone, so resolution fails unless an unqualified
   * SocialLoginInfoLocalDataSource definition, such as the Context-based one, is loaded.
   */
  override fun invoke(
    scope: Scope,
    params: DefinitionParameters
  ): UpdateSocialLoginInfoInteractor = UpdateSocialLoginInfoInteractorImpl(
    scope.get<SocialLoginInfoLocalDataSource>(qualifier = null, parameters = null))
}
