/*
 * Definition function that builds the clear-social-login-config interactor around the
 * SocialLoginConfigLocalDataSource resolved from the scope, the type shared with the get and
 * update config interactors.
 */
package com.alsavia.di

import com.quanelor.datasource.local.sociallogin.SocialLoginConfigLocalDataSource
import com.quanelor.interactor.sociallogin.ClearSocialLoginConfigInteractor
import com.quanelor.interactor.sociallogin.impl.ClearSocialLoginConfigInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SocialLoginModuleSocialLoginModuleClosure1x8 : Function2<Scope, DefinitionParameters, ClearSocialLoginConfigInteractor>{
  /**
   * The data source is found by type alone, so an unqualified SocialLoginConfigLocalDataSource
   * definition has to be registered before this is invoked.
   */
  override fun invoke(
    scope: Scope,
    params: DefinitionParameters
  ): ClearSocialLoginConfigInteractor = ClearSocialLoginConfigInteractorImpl(
    scope.get<SocialLoginConfigLocalDataSource>(qualifier = null, parameters = null))
}
