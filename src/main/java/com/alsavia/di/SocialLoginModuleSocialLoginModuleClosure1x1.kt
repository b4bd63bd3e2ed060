/*
 * Definition function that creates the social login info local data source, handing it the Android
 * Context resolved from the Koin scope at the moment the definition is invoked.
 */
package com.alsavia.di

import android.content.Context
import com.quanelor.datasource.local.sociallogin.SocialLoginInfoLocalDataSource
import com.quanelor.localdatasource.sociallogin.SocialLoginInfoLocalInfoSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SocialLoginModuleSocialLoginModuleClosure1x1 : Function2<Scope, DefinitionParameters, SocialLoginInfoLocalDataSource>{
  /**
   * A null qualifier selects the unqualified Context definition, and resolution fails if no
   * Context is registered.
   */
  override fun invoke(
    scope: Scope,
    params: DefinitionParameters
  ): SocialLoginInfoLocalDataSource = SocialLoginInfoLocalInfoSourceImpl(
    scope.get<Context>(qualifier = null, parameters = null))
}
