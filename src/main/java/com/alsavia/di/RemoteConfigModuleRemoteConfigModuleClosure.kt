// Module.definitions and Module.rootScope are internal to Koin; these definitions are written against them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.alsavia.di

import com.quanelor.datasource.local.user.featurepermission.UserFeaturePermissionLocalDataSource
import com.quanelor.datasource.remote.remoteconfig.GetIsMapOptionsDrawingAllowedRemoteDataSource
import com.quanelor.datasource.remote.remoteconfig.GetIsMapOptionsPlaceAllowedRemoteDataSource
import com.quanelor.datasource.remote.remoteconfig.GetIsMembersImportAllowedRemoteDataSource
import com.quanelor.datasource.remote.remoteconfig.GetIsSearchCriteriaAddressAllowedRemoteDataSource
import com.quanelor.datasource.remote.remoteconfig.GetIsSearchSuggestionEmplacementAllowedRemoteDataSource
import com.quanelor.datasource.remote.remoteconfig.GetIsSearchSuggestionPlaceAllowedRemoteDataSource
import com.quanelor.datasource.remote.remoteconfig.RemoteConfigInitializerDataSource
import com.quanelor.datasource.remote.remoteconfig.ViewTourConfigRemoteDataSource
import com.quanelor.interactor.remoteconfig.GetAllViewTourConfigInteractor
import com.quanelor.interactor.remoteconfig.IsMapOptionsDrawingAllowedInteractor
import com.quanelor.interactor.remoteconfig.IsMapOptionsPlaceAllowedInteractor
import com.quanelor.interactor.remoteconfig.IsMembersImportAllowedInteractor
import com.quanelor.interactor.remoteconfig.IsSearchCriteriaAddressAllowedInteractor
import com.quanelor.interactor.remoteconfig.IsSearchSuggestionEmplacementAllowedInteractor
import com.quanelor.interactor.remoteconfig.IsSearchSuggestionPlaceAllowedInteractor
import com.quanelor.interactor.remoteconfig.RemoteConfigInitializerInteractor
import com.quanelor.interactor.remoteconfig.impl.GetAllViewTourConfigInteractorImpl
import com.quanelor.remotedatasource.remoteconfig.GetIsSearchSuggestionPlaceAllowedRemoteDataSourceImpl
import com.quanelor.remotedatasource.remoteconfig.RemoteConfigInitializerDataSourceImpl
import com.quanelor.remotedatasource.remoteconfig.ViewTourConfigRemoteDataSourceImpl
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.module.addDefinition
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Module body registering the remote config data sources and interactors as factories in the root scope.
 */
internal object RemoteConfigModuleRemoteConfigModuleClosure : Function1<Module, Unit> {
    /**
     * Koin calls this with the module under construction. The body repeats one step sixteen times:
     * build a typed factory function, build a BeanDefinition around it, then add that definition
     * to module.definitions. Calling it twice on the same module would try to add the same sixteen
     * definitions again.
     */
    override fun invoke(module: Module) {
        // The value is a named object rather than a lambda. The declared type only requires it to
        // be callable as (Scope, DefinitionParameters) ->
        // GetIsMapOptionsDrawingAllowedRemoteDataSource, and that is all this body relies on. Koin
        // invokes it when the type is resolved, not during registration.
        val getIsMapOptionsDrawingAllowedFactory: (Scope, DefinitionParameters) -> GetIsMapOptionsDrawingAllowedRemoteDataSource =
            RemoteConfigModuleRemoteConfigModuleClosure1x1
        // A null qualifier registers the binding under its type alone. Callers must resolve it
        // without a named qualifier, or the lookup will not match.
        // Because override is false, a second definition for the same primary type with no
        // qualifier is not meant to replace this one silently. Another module that binds
        // GetIsMapOptionsDrawingAllowedRemoteDataSource unqualified would collide with it.
        val options = module.makeOptions(
            override = false
        )
        // Kind.Factory means each get of this type runs the factory again and returns a new
        // instance; nothing is cached. Using module.rootScope as scopeQualifier places the binding
        // in the root scope. With secondaryTypes empty, only the exact primary interface type
        // finds it; asking for an implementation class or another supertype does not.
        val definition = BeanDefinition(
            scopeQualifier = module.rootScope,
            primaryType = GetIsMapOptionsDrawingAllowedRemoteDataSource::class,
            qualifier = null,
            definition = getIsMapOptionsDrawingAllowedFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
            options = options
        )
        // The factory stays unexecuted until something resolves the type, so the order of these
        // sixteen blocks does not limit which bindings may depend on which. If the set already
        // holds an equal definition (same primary type, qualifier and scope), override being false
        // makes addDefinition throw instead of replacing it.
        module.definitions.addDefinition(definition)

        // This follows the same pattern as the first block. Whatever dependencies the instance
        // needs are looked up inside the closure object, not declared in this body.
        val getIsMapOptionsPlaceAllowedFactory: (Scope, DefinitionParameters) -> GetIsMapOptionsPlaceAllowedRemoteDataSource =
            RemoteConfigModuleRemoteConfigModuleClosure1x2
        // Each block builds its own options object, so changing the flags of one binding leaves
        // the other fifteen unaffected.
        val options2 = module.makeOptions(
            override = false
        )
        // This definition differs from the previous one only in primary type and factory. It uses
        // the same root scope, the same null qualifier and the same factory kind.
        val definition2 = BeanDefinition(
            scopeQualifier = module.rootScope,
            primaryType = GetIsMapOptionsPlaceAllowedRemoteDataSource::class,
            qualifier = null,
            definition = getIsMapOptionsPlaceAllowedFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
            options = options2
        )
        module.definitions.addDefinition(definition2)

        // Blocks three to five repeat the registration for the members-import,
        // search-criteria-address and search-suggestion-emplacement remote data sources, each
        // bound only by its interface.
        val getIsMembersImportAllowedFactory: (Scope, DefinitionParameters) -> GetIsMembersImportAllowedRemoteDataSource =
            RemoteConfigModuleRemoteConfigModuleClosure1x3
        val options3 = module.makeOptions(
            override = false
        )
        val definition3 = BeanDefinition(
            scopeQualifier = module.rootScope,
            primaryType = GetIsMembersImportAllowedRemoteDataSource::class,
            qualifier = null,
            definition = getIsMembersImportAllowedFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
            options = options3
        )
        module.definitions.addDefinition(definition3)

        val getIsSearchCriteriaAddressAllowedFactory: (Scope, DefinitionParameters) -> GetIsSearchCriteriaAddressAllowedRemoteDataSource =
            RemoteConfigModuleRemoteConfigModuleClosure1x4
        val options4 = module.makeOptions(
            override = false
        )
        val definition4 = BeanDefinition(
            scopeQualifier = module.rootScope,
            primaryType = GetIsSearchCriteriaAddressAllowedRemoteDataSource::class,
            qualifier = null,
            definition = getIsSearchCriteriaAddressAllowedFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
            options = options4
        )
        module.definitions.addDefinition(definition4)

        val getIsSearchSuggestionEmplacementAllowedFactory: (Scope, DefinitionParameters) -> GetIsSearchSuggestionEmplacementAllowedRemoteDataSource =
            RemoteConfigModuleRemoteConfigModuleClosure1x5
        val options5 = module.makeOptions(
            override = false
        )
        val definition5 = BeanDefinition(
            scopeQualifier = module.rootScope,
            primaryType = GetIsSearchSuggestionEmplacementAllowedRemoteDataSource::class,
            qualifier = null,
            definition = getIsSearchSuggestionEmplacementAllowedFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
            options = options5
        )
        module.definitions.addDefinition(definition5)

        // Unlike the closure objects above, this lambda ignores both the scope and the parameters
        // and calls a no-argument constructor. The instance therefore gets nothing injected, and
        // any DefinitionParameters a caller passes are dropped. Of the six Is…Allowed data
        // sources, this is the only one built by a visible lambda.
        val getIsSearchSuggestionPlaceAllowedFactory: (Scope, DefinitionParameters) -> GetIsSearchSuggestionPlaceAllowedRemoteDataSource =
            {
                    _, _ -> GetIsSearchSuggestionPlaceAllowedRemoteDataSourceImpl()
            }
        val options6 = module.makeOptions(
            override = false
        )
        val definition6 = BeanDefinition(
            scopeQualifier = module.rootScope,
            primaryType = GetIsSearchSuggestionPlaceAllowedRemoteDataSource::class,
            qualifier = null,
            definition = getIsSearchSuggestionPlaceAllowedFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
            options = options6
        )
        module.definitions.addDefinition(definition6)

        // This uses the same no-argument construction. Because the kind is Factory, every caller
        // that resolves RemoteConfigInitializerDataSource gets its own initializer, so state held
        // inside one instance is not shared with another caller.
        val remoteConfigInitializerFactory: (Scope, DefinitionParameters) -> RemoteConfigInitializerDataSource =
            {
                    _, _ -> RemoteConfigInitializerDataSourceImpl()
            }
        val options7 = module.makeOptions(
            override = false
        )
        val definition7 = BeanDefinition(
            scopeQualifier = module.rootScope,
            primaryType = RemoteConfigInitializerDataSource::class,
            qualifier = null,
            definition = remoteConfigInitializerFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
            options = options7
        )
        module.definitions.addDefinition(definition7)

        // The interactor below resolves this binding by its interface with a null qualifier.
        // Changing this qualifier, or binding only the implementation class, would make that
        // lookup fail.
        val viewTourConfigFactory: (Scope, DefinitionParameters) -> ViewTourConfigRemoteDataSource =
            {
                    _, _ -> ViewTourConfigRemoteDataSourceImpl()
            }
        val options8 = module.makeOptions(
            override = false
        )
        val definition8 = BeanDefinition(
            scopeQualifier = module.rootScope,
            primaryType = ViewTourConfigRemoteDataSource::class,
            qualifier = null,
            definition = viewTourConfigFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
            options = options8
        )
        module.definitions.addDefinition(definition8)

        // The two constructor arguments are resolved from the scope Koin passes in, in positional
        // order: the view-tour data source first, then the feature-permission local source.
        // Passing parameters = null means the caller's DefinitionParameters are not forwarded to
        // these nested lookups. For example, two resolutions of GetAllViewTourConfigInteractor
        // build two interactors and, since the view-tour binding is a factory, two separate
        // ViewTourConfigRemoteDataSourceImpl objects.
        val allViewTourConfigFactory: (Scope, DefinitionParameters) -> GetAllViewTourConfigInteractor =
            {
                    scope, _ ->
                GetAllViewTourConfigInteractorImpl(
                    scope.get<ViewTourConfigRemoteDataSource>(
                        qualifier = null,
                        parameters = null
                    ),
                    scope.get<UserFeaturePermissionLocalDataSource>(
                        qualifier = null,
                        parameters = null
                    )
                )
            }
        val options9 = module.makeOptions(
            override = false
        )
        // UserFeaturePermissionLocalDataSource is not registered in this body. Resolving this
        // interactor raises Koin's missing-definition error unless a loaded module binds that type
        // unqualified where this scope can reach it.
        val definition9 = BeanDefinition(
            scopeQualifier = module.rootScope,
            primaryType = GetAllViewTourConfigInteractor::class,
            qualifier = null,
            definition = allViewTourConfigFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
            options = options9
        )
        // Adding the definition does not check that its dependencies exist; a missing one surfaces
        // only when the interactor is first resolved.
        module.definitions.addDefinition(definition9)

        // The remaining seven blocks register the interactors through the 1x10 to 1x16 objects.
        // Any data sources those objects look up are resolved inside them at get time, so removing
        // or requalifying a data-source binding above breaks them only at resolution.
        val isMapOptionsDrawingAllowedInteractorFactory: (Scope, DefinitionParameters) -> IsMapOptionsDrawingAllowedInteractor =
            RemoteConfigModuleRemoteConfigModuleClosure1x10
        val options10 = module.makeOptions(
            override = false
        )
        val definition10 = BeanDefinition(
            scopeQualifier = module.rootScope,
            primaryType = IsMapOptionsDrawingAllowedInteractor::class,
            qualifier = null,
            definition = isMapOptionsDrawingAllowedInteractorFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
            options = options10
        )
        module.definitions.addDefinition(definition10)

        // The primary type must be the interactor interface itself, since callers resolve by that
        // exact type and no secondary types are listed.
        val isMapOptionsPlaceAllowedInteractorFactory: (Scope, DefinitionParameters) -> IsMapOptionsPlaceAllowedInteractor =
            RemoteConfigModuleRemoteConfigModuleClosure1x11
        val options11 = module.makeOptions(
            override = false
        )
        val definition11 = BeanDefinition(
            scopeQualifier = module.rootScope,
            primaryType = IsMapOptionsPlaceAllowedInteractor::class,
            qualifier = null,
            definition = isMapOptionsPlaceAllowedInteractorFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
            options = options11
        )
        module.definitions.addDefinition(definition11)

        // This has the same shape as the other interactor blocks; only the primary type and the
        // supplying object change.
        val isMembersImportAllowedInteractorFactory: (Scope, DefinitionParameters) -> IsMembersImportAllowedInteractor =
            RemoteConfigModuleRemoteConfigModuleClosure1x12
        val options12 = module.makeOptions(
            override = false
        )
        val definition12 = BeanDefinition(
            scopeQualifier = module.rootScope,
            primaryType = IsMembersImportAllowedInteractor::class,
            qualifier = null,
            definition = isMembersImportAllowedInteractorFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
            options = options12
        )
        module.definitions.addDefinition(definition12)

        // A new instance is created per resolution here as well, so two holders of this interactor
        // never share one object.
        val isSearchCriteriaAddressAllowedInteractorFactory: (Scope, DefinitionParameters) -> IsSearchCriteriaAddressAllowedInteractor =
            RemoteConfigModuleRemoteConfigModuleClosure1x13
        val options13 = module.makeOptions(
            override = false
        )
        val definition13 = BeanDefinition(
            scopeQualifier = module.rootScope,
            primaryType = IsSearchCriteriaAddressAllowedInteractor::class,
            qualifier = null,
            definition = isSearchCriteriaAddressAllowedInteractorFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
            options = options13
        )
        module.definitions.addDefinition(definition13)

        // Binding a second definition for this type unqualified in the root scope elsewhere would
        // collide with this one, because override is false.
        val isSearchSuggestionEmplacementAllowedInteractorFactory: (Scope, DefinitionParameters) -> IsSearchSuggestionEmplacementAllowedInteractor =
            RemoteConfigModuleRemoteConfigModuleClosure1x14
        val options14 = module.makeOptions(
            override = false
        )
        val definition14 = BeanDefinition(
            scopeQualifier = module.rootScope,
            primaryType = IsSearchSuggestionEmplacementAllowedInteractor::class,
            qualifier = null,
            definition = isSearchSuggestionEmplacementAllowedInteractorFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
            options = options14
        )
        module.definitions.addDefinition(definition14)

        // Its data-source counterpart is the lambda-built
        // GetIsSearchSuggestionPlaceAllowedRemoteDataSourceImpl registered earlier in this body.
        val isSearchSuggestionPlaceAllowedInteractorFactory: (Scope, DefinitionParameters) -> IsSearchSuggestionPlaceAllowedInteractor =
            RemoteConfigModuleRemoteConfigModuleClosure1x15
        val options15 = module.makeOptions(
            override = false
        )
        val definition15 = BeanDefinition(
            scopeQualifier = module.rootScope,
            primaryType = IsSearchSuggestionPlaceAllowedInteractor::class,
            qualifier = null,
            definition = isSearchSuggestionPlaceAllowedInteractorFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
            options = options15
        )
        module.definitions.addDefinition(definition15)

        // RemoteConfigInitializerInteractor is bound separately from
        // RemoteConfigInitializerDataSource. Both are factories, so every resolution of either
        // builds a fresh object.
        val remoteConfigInitializerInteractorFactory: (Scope, DefinitionParameters) -> RemoteConfigInitializerInteractor =
            RemoteConfigModuleRemoteConfigModuleClosure1x16
        val options16 = module.makeOptions(
            override = false
        )
        val definition16 = BeanDefinition(
            scopeQualifier = module.rootScope,
            primaryType = RemoteConfigInitializerInteractor::class,
            qualifier = null,
            definition = remoteConfigInitializerInteractorFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
            options = options16
        )
        // After this last addition the module carries eight data-source bindings and eight
        // interactor bindings. All are factories in the root scope, with a null qualifier and no
        // secondary types.
        module.definitions.addDefinition(definition16)
    }
}
