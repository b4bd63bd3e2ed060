/*
 * Registers every Realist dependency in the Koin module passed to invoke, each one as a factory,
 * so every lookup builds a new instance instead of sharing one. The lower-level pieces come first
 * and the interactors come last. Koin resolves a definition only when it is requested, so this
 * order does not control when anything is built. Each definition object gets the requesting Scope
 * and pulls its own dependencies from it. For example, RealistUrlCachedInitializerDefinition asks
 * for the remote-config URL source and the URL cache registered here.
 */
package com.alsavia.di

import com.quanelor.datasource.local.realist.RealistSessionIdLocalDataSource
import com.quanelor.datasource.local.realist.RealistUrlLocalDataSource
import com.quanelor.datasource.remote.realist.RealistSessionIdRemoteDataSource
import com.quanelor.datasource.remote.remoteconfig.RealistRemoteConfigInitializerRemoteDataSource
import com.quanelor.interactor.realist.AreRealistMapOptionsAvailableInteractor
import com.quanelor.interactor.realist.HasRealistPermissionInteractor
import com.quanelor.interactor.realist.IsRealistAvailableInteractor
import com.quanelor.interactor.realist.UpdateRealistSessionIdInteractor
import com.quanelor.remotedatasource.realist.RealistSessionIdServiceBuilder
import com.quanelor.remotedatasource.realist.RealistUrlCachedInitializer
import com.quanelor.remotedatasource.realist.RealistUrlFactory
import com.quanelor.remotedatasource.realist.RealistUrlLocalCache
import com.quanelor.remotedatasource.remoteconfig.realisturl.RealistUrlsRemoteConfigRemoteDataSource
import com.quanelor.remotedatasource.remoteconfig.realisturl.impl.RealistUrlRemoteConfigMapper
import com.quanelor.remotedatasource.search.map.realist.QuadKeyCalculator
import com.quanelor.repository.realist.RealistSessionIdRepository
import org.koin.core.module.Module

/**
 * Implements (Module) -> Unit so it can be passed where a module-building function is expected;
 * invoking it only adds definitions to the given module.
 */
internal object RealistModuleRealistModuleClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.apply {
            // Because these are factories, any state an instance holds, such as the contents of a
            // RealistUrlLocalCache, is not shared between two objects that each request that type.
            factory<QuadKeyCalculator>(definition = RealistModuleRealistModuleClosure1x1)
            factory<RealistUrlFactory>(definition = RealistModuleRealistModuleClosure1x2)
            factory<RealistSessionIdServiceBuilder>(definition = RealistModuleRealistModuleClosure1x3)
            factory<RealistUrlRemoteConfigMapper>(definition = RealistModuleRealistModuleClosure1x4)
            factory<RealistUrlLocalCache>(definition = RealistModuleRealistModuleClosure1x5)
            factory<RealistUrlsRemoteConfigRemoteDataSource>(definition = RealistModuleRealistModuleClosure1x6)
            factory<RealistUrlCachedInitializer>(definition = RealistUrlCachedInitializerDefinition)
            factory<RealistRemoteConfigInitializerRemoteDataSource>(definition = RealistRemoteConfigInitializerRemoteDataSourceDefinition)
            factory<RealistSessionIdLocalDataSource>(definition = RealistSessionIdLocalDataSourceDefinition)
            factory<RealistSessionIdRemoteDataSource>(definition = RealistModuleRealistModuleClosure1x10)
            factory<RealistUrlLocalDataSource>(definition = RealistModuleRealistModuleClosure1x11)
            factory<RealistSessionIdRepository>(definition = RealistModuleRealistModuleClosure1x12)

//            interactor
            factory<UpdateRealistSessionIdInteractor>(definition = RealistModuleRealistModuleClosure1x13)
            factory<AreRealistMapOptionsAvailableInteractor>(definition = RealistModuleRealistModuleClosure1x14)
            factory<IsRealistAvailableInteractor>(definition = RealistModuleRealistModuleClosure1x15)
            factory<HasRealistPermissionInteractor>(definition = RealistModuleRealistModuleClosure1x16)
        }
    }
}
