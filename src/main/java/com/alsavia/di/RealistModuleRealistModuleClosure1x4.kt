/*
 * Creates a RealistUrlRemoteConfigMapper with no dependencies; the remote-config URL data source
 * lambda resolves this mapper type from the scope.
 */
package com.alsavia.di

import com.quanelor.remotedatasource.remoteconfig.realisturl.impl.RealistUrlRemoteConfigMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val RealistModuleRealistModuleClosure1x4: (Scope, DefinitionParameters) -> RealistUrlRemoteConfigMapper =
    { _, _ -> RealistUrlRemoteConfigMapper() }
