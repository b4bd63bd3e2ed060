/*
 * Definition function that builds the update-social-login-config interactor, wiring it to the
 * SocialLoginConfigLocalDataSource resolved from the scope, the type also given to the get and
 * clear config interactors.
 */
package com.alsavia.di

import com.quanelor.datasource.local.sociallogin.SocialLoginConfigLocalDataSource
import com.quanelor.interactor.sociallogin.UpdateSocialLoginConfigInteractor
import com.quanelor.interactor.sociallogin.impl.UpdateSocialLoginConfigInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SocialLoginModuleSocialLoginModuleClosure1x7 : Function2<Scope, DefinitionParameters, UpdateSocialLoginConfigInteractor>{
  /**
   * Because the lookup uses no qualifier, resolution fails unless a default
   * SocialLoginConfigLocalDataSource definition is present in the container.
   */
  override fun invoke(
    scope: Scope,
    params: DefinitionParameters
  ): UpdateSocialLoginConfigInteractor = UpdateSocialLoginConfigInteractorImpl(
    scope.get<SocialLoginConfigLocalDataSource>(qualifier = null, parameters = null))
}
