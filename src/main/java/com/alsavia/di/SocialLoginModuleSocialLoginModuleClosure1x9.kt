/*
 * Definition function that builds the social login availability interactor from two collaborators
 * resolved from the scope: the current application config interactor and the social login config
 * interactor.
 */
package com.alsavia.di

import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.sociallogin.GetSocialLoginConfigInteractor
import com.quanelor.interactor.sociallogin.IsSocialLoginAvailableInteractor
import com.quanelor.interactor.sociallogin.impl.IsSocialLoginAvailableInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SocialLoginModuleSocialLoginModuleClosure1x9 : Function2<Scope, DefinitionParameters, IsSocialLoginAvailableInteractor>{
  /**
   * Constructor order matters here: the application config interactor goes first and the social
   * login config interactor second. Both are resolved by type with no qualifier, so each needs a
   * default definition in the container, and a missing one makes this call throw.
   */
  override fun invoke(
    scope: Scope,
    params: DefinitionParameters
  ): IsSocialLoginAvailableInteractor = IsSocialLoginAvailableInteractorImpl(
    scope.get<GetCurrentApplicationConfigInteractor>(qualifier = null, parameters = null),
    scope.get<GetSocialLoginConfigInteractor>(qualifier = null, parameters = null))
}
