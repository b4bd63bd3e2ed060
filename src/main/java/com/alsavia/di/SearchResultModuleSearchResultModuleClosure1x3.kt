package com.alsavia.di

import com.quanelor.remotedatasource.netcallperformance.NetCallPerformanceLogger
import com.quanelor.remotedatasource.netcallperformance.impl.FakeFirebaseNetCallPerformanceLogger
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Performance logger definition. It always returns the fake Firebase logger, whatever the scope or
 * parameters hold, and resolves nothing from the scope.
 */
internal object SearchResultModuleSearchResultModuleClosure1x3 :(Scope, DefinitionParameters) -> NetCallPerformanceLogger {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NetCallPerformanceLogger {
        // On pourrait utiliser une boolean dans la remote config pour savoir si l'on doit utiliser Firebase ou pas?
        return FakeFirebaseNetCallPerformanceLogger()
    }

}
