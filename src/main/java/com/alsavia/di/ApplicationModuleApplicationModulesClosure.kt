// Module.definitions and Module.rootScope are internal to Koin; these definitions are written against them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.alsavia.di

import android.content.Context

import com.quanelor.datasource.local.applicationconfig.ApplicationConfigLocalDataSource
import com.quanelor.datasource.local.hosttype.HostTypeLocalDataSource
import com.quanelor.datasource.local.urls.OverridenUrlLocalDataSource
import com.quanelor.datasource.local.urls.UrlSelectionConfigLocalDataSource
import com.quanelor.interactor.applicationconfig.ClearCurrentApplicationConfigInteractor
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.applicationconfig.IsPortalContentClientInteractor
import com.quanelor.interactor.applicationconfig.SetCurrentApplicationConfigInteractor
import com.quanelor.interactor.applicationconfig.SetSupportedApplicationConfigInteractor
import com.quanelor.interactor.hosttype.GetCurrentHostTypeInteractor
import com.quanelor.interactor.hosttype.SetCurrentHostTypeInteractor
import com.quanelor.interactor.urlinteractor.ClearOverridenUrlsInteractor
import com.quanelor.interactor.urlinteractor.GetApplicationConfigBaseHostUrlInteractor
import com.quanelor.interactor.urlinteractor.GetBaseHostUrlInteractor
import com.quanelor.interactor.urlinteractor.GetForceUseAppConfigUrlInteractor
import com.quanelor.interactor.urlinteractor.GetRateUrlInteractor
import com.quanelor.interactor.urlinteractor.GetServiceProtocolInteractor
import com.quanelor.interactor.urlinteractor.GetServiceUrlInteractor
import com.quanelor.interactor.urlinteractor.ResetForceUseAppConfigUrlInteractor
import com.quanelor.interactor.urlinteractor.SetOverridenHttpsUrlInteractor
import com.quanelor.utility.CacheHelperWrapper
import com.quanelor.utility.DatabaseHelperWrapper
import com.quanelor.utility.SettingsHelperWrapper

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.module.addDefinition

/**
 * Implements the function type (Module) -> Unit as a singleton object, so it can be passed
 * wherever a module body is expected and is then invoked with the Module to fill. A second invoke
 * on the same Module adds the same 24 definitions again, which addDefinition rejects unless the
 * definitions allow override.
 */
internal object ApplicationModuleApplicationModulesClosure : (Module) -> Unit {

    /**
     * Registers 24 definitions in the module's root scope, one for each type that can be resolved.
     * Nothing is built here, because each factory object runs only when Koin later resolves its
     * type.
     */
    override fun invoke(module: Module) {
        // Each local holds a factory object, referenced without a constructor call, whose
        // invoke(Scope, DefinitionParameters) builds one instance. Its type must match
        // BeanDefinition's definition parameter for the primary type it is paired with below. The
        // same object serves every resolution of that type.
        val contextFactory = ApplicationModuleApplicationModulesClosure1x1
        val settingsHelperWrapperFactory = ApplicationModuleApplicationModulesClosure1x2
        val databaseHelperWrapperFactory = ApplicationModuleApplicationModulesClosure1x3
        val cacheHelperWrapperFactory = ApplicationModuleApplicationModulesClosure1x4
        val hostTypeLocalDataSourceFactory = ApplicationModuleApplicationModulesClosure1x5
        val getCurrentHostTypeInteractorFactory = ApplicationModuleApplicationModulesClosure1x6
        val setCurrentHostTypeInteractorFactory = ApplicationModuleApplicationModulesClosure1x7
        val getApplicationConfigBaseHostUrlInteractorFactory = ApplicationModuleApplicationModulesClosure1x8
        val getServiceProtocolInteractorFactory = ApplicationModuleApplicationModulesClosure1x9
        val getServiceUrlInteractorFactory = ApplicationModuleApplicationModulesClosure1x10
        val urlSelectionConfigLocalDataSourceFactory = ApplicationModuleApplicationModulesClosure1x11
        val getForceUseAppConfigUrlInteractorFactory = ApplicationModuleApplicationModulesClosure1x12
        val resetForceUseAppConfigUrlInteractorFactory = ApplicationModuleApplicationModulesClosure1x13
        val applicationConfigLocalDataSourceFactory = ApplicationModuleApplicationModulesClosure1x14
        val getCurrentApplicationConfigInteractorFactory = ApplicationModuleApplicationModulesClosure1x15
        val setCurrentApplicationConfigInteractorFactory = ApplicationModuleApplicationModulesClosure1x16
        val clearCurrentApplicationConfigInteractorFactory = ApplicationModuleApplicationModulesClosure1x17
        val setSupportedApplicationConfigInteractorFactory = ApplicationModuleApplicationModulesClosure1x18
        val isPortalContentClientInteractorFactory = ApplicationModuleApplicationModulesClosure1x19
        val getBaseHostUrlInteractorFactory = ApplicationModuleApplicationModulesClosure1x20
        val getRateUrlInteractorFactory = ApplicationModuleApplicationModulesClosure1x21
        val overridenUrlLocalDataSourceFactory = ApplicationModuleApplicationModulesClosure1x22
        val setOverridenHttpsUrlInteractorFactory = ApplicationModuleApplicationModulesClosure1x23
        val clearOverridenUrlsInteractorFactory = ApplicationModuleApplicationModulesClosure1x24

        // The arguments, in order, are: the root scope, so the instance is not tied to a custom
        // scope; the primary type; a null qualifier, so a lookup by type alone finds it; the
        // factory; Kind.Factory, so every get runs the factory again instead of caching the
        // result; no secondary types; and makeOptions(false), which leaves override and
        // created-at-start to the module's own flags. Context is registered the same way, so each
        // injection of it calls its factory again.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                Context::class,
                null,
                contextFactory,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )

        // With the secondary-type list empty, this definition answers only a request for exactly
        // SettingsHelperWrapper. A request for a supertype does not match it.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                SettingsHelperWrapper::class,
                null,
                settingsHelperWrapperFactory,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )

        // Because the kind is Factory, two consumers asking for DatabaseHelperWrapper each get the
        // result of a separate factory call. They share state only if the factory itself hands
        // back a shared object.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                DatabaseHelperWrapper::class,
                null,
                databaseHelperWrapperFactory,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )

        // Every block has the same argument layout and differs only in the primary type and the
        // factory. To add a type, copy a block and change those two arguments.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                CacheHelperWrapper::class,
                null,
                cacheHelperWrapperFactory,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )

        // The module's definition set treats two definitions as equal when their primary type,
        // qualifier and scope match. A second unqualified HostTypeLocalDataSource in the root
        // scope would therefore count as a duplicate for addDefinition.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                HostTypeLocalDataSource::class,
                null,
                hostTypeLocalDataSourceFactory,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )

        // A BeanDefinition does not list dependencies. Whatever a factory needs, it fetches from
        // the Scope when it runs, so the order of these addDefinition calls does not affect
        // resolution.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetCurrentHostTypeInteractor::class,
                null,
                getCurrentHostTypeInteractorFactory,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )

        // If this factory needs a type that no loaded module defines, the error appears when
        // SetCurrentHostTypeInteractor is first requested, not during registration.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                SetCurrentHostTypeInteractor::class,
                null,
                setCurrentHostTypeInteractorFactory,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )

        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetApplicationConfigBaseHostUrlInteractor::class,
                null,
                getApplicationConfigBaseHostUrlInteractorFactory,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )

        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetServiceProtocolInteractor::class,
                null,
                getServiceProtocolInteractorFactory,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )

        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetServiceUrlInteractor::class,
                null,
                getServiceUrlInteractorFactory,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )

        // The null qualifier allows only one unqualified UrlSelectionConfigLocalDataSource in the
        // root scope. A variant would need its own qualifier to be registered alongside this one.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                UrlSelectionConfigLocalDataSource::class,
                null,
                urlSelectionConfigLocalDataSourceFactory,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )

        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetForceUseAppConfigUrlInteractor::class,
                null,
                getForceUseAppConfigUrlInteractorFactory,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )

        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                ResetForceUseAppConfigUrlInteractor::class,
                null,
                resetForceUseAppConfigUrlInteractorFactory,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )

        // Because the definition sits in the root scope, it can be resolved from any scope that
        // falls back to root, not only from a named child scope.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                ApplicationConfigLocalDataSource::class,
                null,
                applicationConfigLocalDataSourceFactory,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )

        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetCurrentApplicationConfigInteractor::class,
                null,
                getCurrentApplicationConfigInteractorFactory,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )

        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                SetCurrentApplicationConfigInteractor::class,
                null,
                setCurrentApplicationConfigInteractorFactory,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )

        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                ClearCurrentApplicationConfigInteractor::class,
                null,
                clearCurrentApplicationConfigInteractorFactory,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )

        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                SetSupportedApplicationConfigInteractor::class,
                null,
                setSupportedApplicationConfigInteractorFactory,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )

        // No definition in this module is eager, since Factory definitions are never created at
        // start. Registering more types here adds no cost at startup.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                IsPortalContentClientInteractor::class,
                null,
                isPortalContentClientInteractorFactory,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )

        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetBaseHostUrlInteractor::class,
                null,
                getBaseHostUrlInteractorFactory,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )

        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                GetRateUrlInteractor::class,
                null,
                getRateUrlInteractorFactory,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )

        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                OverridenUrlLocalDataSource::class,
                null,
                overridenUrlLocalDataSourceFactory,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )

        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                SetOverridenHttpsUrlInteractor::class,
                null,
                setOverridenHttpsUrlInteractorFactory,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )

        // invoke returns Unit, so its only output is this last addition to module.definitions.
        // Code that needs the registered types reads them from the Module afterwards.
        module.definitions.addDefinition(
            BeanDefinition(
                module.rootScope,
                ClearOverridenUrlsInteractor::class,
                null,
                clearOverridenUrlsInteractorFactory,
                Kind.Factory,
                emptyList(),
                module.makeOptions(false)
            )
        )
    }
}
