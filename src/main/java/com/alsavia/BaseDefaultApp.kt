/*
 * Base Application class that, on process start, sets up Firebase and Places, starts Koin, and
 * then uses injected interactors to push the debug flag, host type, supported configurations and
 * language into their stores. It also refreshes a session id in the background when permitted.
 * Subclasses supply only the version code and the list of supported configurations. Koin must be
 * started before any of the interactor-based steps run, because each of them resolves its
 * interactor from the global Koin context. The companion holds a static context fallback and one
 * lifecycle handler, registered last, so static callers can ask for foreground state and the
 * current context.
 */
package com.alsavia

import android.content.Context

import androidx.multidex.MultiDexApplication

import com.google.android.libraries.places.api.Places
import com.google.firebase.FirebaseApp
import com.quanelor.data.applicationconfig.ApplicationConfig
import com.quanelor.interactor.applicationconfig.SetIsApplicationDebuggedInteractor
import com.quanelor.interactor.applicationconfig.SetSupportedApplicationConfigInteractor
import com.quanelor.interactor.hosttype.GetCurrentHostTypeInteractor
import com.quanelor.interactor.hosttype.SetCurrentHostTypeInteractor
import com.quanelor.interactor.language.GetCurrentLanguageInteractor
import com.quanelor.interactor.language.SetCurrentLanguageInteractor
import com.quanelor.interactor.realist.HasRealistPermissionInteractor
import com.quanelor.interactor.realist.UpdateRealistSessionIdInteractor
import com.alsavia.di.agentModule
import com.alsavia.di.applicationModule
import com.alsavia.di.boardModule
import com.alsavia.di.brandingModule
import com.alsavia.di.calculatorModule
import com.alsavia.di.cartModule
import com.alsavia.di.hotsheetModule
import com.alsavia.di.importantDateModule
import com.alsavia.di.languageModule
import com.alsavia.di.lastSearchCriteriaModule
import com.alsavia.di.leadModule
import com.alsavia.di.listingModule
import com.alsavia.di.locationModule
import com.alsavia.di.loginModule
import com.alsavia.di.mainMenuModule
import com.alsavia.di.oauthModule
import com.alsavia.di.offMarketListingModule
import com.alsavia.di.phoneTypeLabelModule
import com.alsavia.di.preferencesModule
import com.alsavia.di.pushConfigModule
import com.alsavia.di.realistModule
import com.alsavia.di.refValueModule
import com.alsavia.di.remoteConfigModule
import com.alsavia.di.searchModule
import com.alsavia.di.searchResultModule
import com.alsavia.di.serviceModule
import com.alsavia.di.socialLoginModule
import com.alsavia.di.sortFilterModule
import com.alsavia.di.statsModule
import com.alsavia.di.storeReviewModule
import com.alsavia.di.suggestionModule
import com.alsavia.di.userFeaturePermissionModule
import com.alsavia.di.userInfoModule
import com.alsavia.di.utilModule
import com.alsavia.di.versionChangeModule
import com.alsavia.di.viewTourModule
import com.alsavia.repository.repositoryModule
import com.alsavia.ui.common.ApplicationLifecycleHandler
import com.alsavia.ui.contact.contactModule
import com.alsavia.ui.utils.utilsModule

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternal
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.java.KoinJavaComponent

abstract class BaseDefaultApp : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else so getCurrentContext has a fallback as soon as the process
        // starts, even before any activity is tracked; reading it earlier throws
        // UninitializedPropertyAccessException.
        appContext = this
        // Firebase's content provider starts it before onCreate where the platform runs one;
        // otherwise it starts here, from the google-services resources.
        FirebaseApp.initializeApp(this)
        initPlaces()
        // Must stay ahead of the calls below: each of them resolves an interactor through Koin,
        // and with no started Koin context that resolution fails.
        startKoinDependencyInjection()
        updateIsBeingDebugged()
        initHostType()
        initApplicationConfig()
        initLanguage()
        resetRealistSessionId()

        // The same handler is registered both as activity callbacks and component callbacks; it
        // only sees activities created after this point.
        registerActivityLifecycleCallbacks(applicationLifecycleHandler)
        registerComponentCallbacks(applicationLifecycleHandler)
    }

    /**
     * Read only by updateIsBeingDebugged, which compares it against a reserved value.
     */
    abstract fun getVersionCode(): Int
    /**
     * Passed as-is to SetSupportedApplicationConfigInteractor during onCreate.
     */
    abstract fun getSupportedApplicationConfigs(): List<ApplicationConfig>

    private fun initPlaces() {
        // The key comes from a string resource, so each build variant can provide its own value
        // without code changes.
        val apiKey = getString(R.string.config_google_api_android_key)
        Places.initialize(applicationContext, apiKey)
    }

    private fun startKoinDependencyInjection(): KoinApplication = startKoin {
        // Only error-level Koin messages reach the Android log.
        androidLogger(Level.ERROR)
        // The spread entries add each module of those two collections individually, so Koin
        // receives one flat list of modules.
        loadKoinModules(
            listOf(
                loginModule,
                *refValueModule,
                *applicationModule,
                locationModule,
                languageModule,
                utilsModule,
                serviceModule,
                repositoryModule,
                boardModule,
                oauthModule,
                userInfoModule,
                brandingModule,
                contactModule,
                lastSearchCriteriaModule,
                cartModule,
                searchModule,
                searchResultModule,
                offMarketListingModule,
                mainMenuModule,
                userFeaturePermissionModule,
                realistModule,
                remoteConfigModule,
                phoneTypeLabelModule,
                suggestionModule,
                versionChangeModule,
                importantDateModule,
                leadModule,
                sortFilterModule,
                pushConfigModule,
                listingModule,
                viewTourModule,
                utilModule,
                statsModule,
                utilModule,
                socialLoginModule,
                agentModule,
                storeReviewModule,
                preferencesModule,
                calculatorModule,
                hotsheetModule,
            )
        )
    }

    private fun updateIsBeingDebugged() {
        // The by-inject delegate is lazy: the interactor is resolved from Koin only on first
        // access in the next line.
        val setIsApplicationDebuggedInteractor: SetIsApplicationDebuggedInteractor by KoinJavaComponent.inject(SetIsApplicationDebuggedInteractor::class.java)
        // The reserved version code 696969 marks a debugged build
        setIsApplicationDebuggedInteractor.execute(getVersionCode() == 696969)
    }

    private fun initApplicationConfig() {
        val setSupportedApplicationConfigInteractor: SetSupportedApplicationConfigInteractor by KoinJavaComponent.inject(SetSupportedApplicationConfigInteractor::class.java)
        setSupportedApplicationConfigInteractor.execute(getSupportedApplicationConfigs())
    }

    @OptIn(KoinInternal::class)
    private fun initLanguage() {
        // The getter is resolved from the root scope of this Application's Koin instance. Its
        // result is handed straight to the setter, so the value the getter reports is written
        // through SetCurrentLanguageInteractor on every start.
        val getCurrentLanguageInteractor = getKoin().scopeRegistry.rootScope.get<GetCurrentLanguageInteractor>()
        val language = getCurrentLanguageInteractor.execute()
        KoinJavaComponent.inject<SetCurrentLanguageInteractor>(SetCurrentLanguageInteractor::class.java).value.execute(language)
    }

    private fun initHostType() {
        // Same read-then-write pattern as initLanguage: the host type the getter reports is passed
        // to the setter at each start.
        val getCurrentHostTypeInteractor: GetCurrentHostTypeInteractor by KoinJavaComponent.inject(GetCurrentHostTypeInteractor::class.java)
        val hostType = getCurrentHostTypeInteractor.execute()
        val setCurrentHostTypeInteractor: SetCurrentHostTypeInteractor by KoinJavaComponent.inject(SetCurrentHostTypeInteractor::class.java)
        setCurrentHostTypeInteractor.execute(hostType)
    }

    /**
     * Runs on the IO dispatcher in a fresh scope whose SupervisorJob is tied to no lifecycle, so
     * onCreate does not wait for it. The returned Job is ignored by the caller.
     */
    private fun resetRealistSessionId(): Job = CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
        val hasRealistPermissionInteractor: HasRealistPermissionInteractor by KoinJavaComponent.inject(HasRealistPermissionInteractor::class.java)
        val updateRealistSessionIdInteractor: UpdateRealistSessionIdInteractor by KoinJavaComponent.inject(UpdateRealistSessionIdInteractor::class.java)
        // The session id is updated only when the permission check returns true; otherwise the
        // coroutine finishes without touching it.
        hasRealistPermissionInteractor.execute().also { hasPermission ->
            if (hasPermission) { updateRealistSessionIdInteractor.execute() }
        }
    }

    companion object {
        /**
         * Protected so subclasses can read the application context that onCreate stores here.
         */
        protected lateinit var appContext: Context

        /**
         * One handler per process, created with the companion and shared by every static accessor
         * below.
         */
        private val applicationLifecycleHandler = ApplicationLifecycleHandler()

        /**
         * JvmStatic lets Java code call this as a static method on the class.
         */
        @JvmStatic
        fun isInForeground(): Boolean {
            return applicationLifecycleHandler.isInForeground()
        }

        @JvmStatic
        fun wasInBackground(): Boolean {
            return applicationLifecycleHandler.wasInBackground()
        }

        /**
         * Returns the handler's current context when it has one, otherwise the Application stored
         * in onCreate. The handler is queried twice, so the value returned is the one it reports
         * at the second call.
         */
        fun getCurrentContext(): Context {
            return if (applicationLifecycleHandler.getCurrentContext() == null) {
                appContext
            } else {
                applicationLifecycleHandler.getCurrentContext()
            }
        }
    }
}
