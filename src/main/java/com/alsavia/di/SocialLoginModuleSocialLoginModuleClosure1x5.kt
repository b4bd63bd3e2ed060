/*
 * Definition function that creates the social login config local data source, giving it the
 * Android Context resolved from the Koin scope when the definition is invoked.
 */
package com.alsavia.di

import android.content.Context
import com.quanelor.datasource.local.sociallogin.SocialLoginConfigLocalDataSource
import com.quanelor.localdatasource.sociallogin.SocialLoginConfigLocalDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SocialLoginModuleSocialLoginModuleClosure1x5 : Function2<Scope, DefinitionParameters, SocialLoginConfigLocalDataSource>{
  /**
   * A null qualifier picks the default Context definition, so the application must have registered
   * one before this resolves.
   */
  override fun invoke(
    scope: Scope,
    params: DefinitionParameters
  ): SocialLoginConfigLocalDataSource = SocialLoginConfigLocalDataSourceImpl(
      scope.get<Context>(qualifier = null, parameters = null))
}
