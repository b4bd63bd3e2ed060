/*
 * Builds Retrofit service proxies on top of newly configured OkHttp clients. create() joins the
 * full interceptor chain to the base URL reported by the URL interactor. createSchoolService()
 * joins a smaller chain to a school API URL that a system property can override. Both go through
 * provideRetrofit, which installs a Gson converter with custom deserializers and the retry call
 * adapter. Nothing is cached, so every call builds a new client and Retrofit and reads the URL
 * again.
 */
package com.quanelor.remotedatasource.common

import android.content.Context

import com.google.gson.GsonBuilder
import com.quanelor.crashreporting.CrashReportingService
import com.quanelor.datasource.local.refvalues.GetRefValuesVersionLocalDataSource
import com.quanelor.exception.service.factory.ServiceExceptionFactory
import com.quanelor.interactor.sociallogin.GetSocialLoginInfoInteractor
import com.quanelor.interactor.sociallogin.IsSocialLoginAvailableInteractor
import com.quanelor.interactor.urlinteractor.GetServiceUrlInteractor
import com.quanelor.remotedatasource.board.service.BoardEntityDeserializer
import com.quanelor.remotedatasource.board.service.BoardsEntity
import com.quanelor.remotedatasource.branding.preset.service.GetBrandingPresetsResponse
import com.quanelor.remotedatasource.branding.preset.service.GetBrandingPresetsResponseDeserializer
import com.quanelor.remotedatasource.branding.settings.config.service.getpictures.GetPicturesResponse
import com.quanelor.remotedatasource.branding.settings.config.service.getpictures.GetPicturesResponseDeserializer
import com.quanelor.remotedatasource.branding.settings.config.service.setpictures.SetPicturesResponse
import com.quanelor.remotedatasource.branding.settings.config.service.setpictures.SetPicturesResponseDeserializer
import com.quanelor.remotedatasource.common.retrofit.RetryCallAdapterFactory
import com.quanelor.remotedatasource.getrequests.wrapper.GetRequestDependencyWrapper
import com.quanelor.remotedatasource.interceptor.AppErrorInterceptor
import com.quanelor.remotedatasource.interceptor.BaseRequestInfoInterceptor
import com.quanelor.remotedatasource.interceptor.FirebasePerformanceInterceptor
import com.quanelor.remotedatasource.interceptor.NetworkConnectionErrorInterceptor
import com.quanelor.remotedatasource.interceptor.RequestKeyInjectorInterceptor
import com.quanelor.remotedatasource.interceptor.RequestTimeoutInterceptor
import com.quanelor.remotedatasource.interceptor.SimpleLoggerInterceptor
import com.quanelor.remotedatasource.interceptor.factory.Base64StringDecoder
import com.quanelor.remotedatasource.interceptor.factory.Base64StringEncoder
import com.quanelor.remotedatasource.interceptor.factory.CallerInfoFactory
import com.quanelor.remotedatasource.interceptor.factory.CustomerInfoFactory
import com.quanelor.remotedatasource.interceptor.factory.DeviceInfoFactory
import com.quanelor.remotedatasource.interceptor.mapper.ResponseStatusRemoteEntityMapper
import com.quanelor.remotedatasource.oauth.service.AuthorizeEntity
import com.quanelor.remotedatasource.oauth.service.AuthorizeEntityDeserializer
import com.quanelor.remotedatasource.search.map.school.service.SchoolService
import com.quanelor.remotedatasource.search.suggestion.emplacement.service.AutoCompleteEmplacementsEntity
import com.quanelor.remotedatasource.search.suggestion.emplacement.service.AutoCompleteEmplacementsEntityDeserializer
import com.quanelor.remotedatasource.version.service.GetVersionChangeResponse
import com.quanelor.remotedatasource.version.service.VersionChangeEntityDeserializer
import com.quanelor.utility.SettingsHelperWrapper

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every field is a val and used only to assemble interceptors or resolve the URL, so separate
 * calls to create share no mutable state.
 */
class RetrofitFactory(
    private val context: Context,
    private val urlInteractor: GetServiceUrlInteractor,
    private val crashReportingService: CrashReportingService,
    private val settingsHelperWrapper: SettingsHelperWrapper,
    private val getRequestDependencyWrapper: GetRequestDependencyWrapper,
    private val getRefValuesVersionLocalDataSource: GetRefValuesVersionLocalDataSource,
    private val getSocialLoginInfoInteractor: GetSocialLoginInfoInteractor,
    private val isSocialLoginAvailableInteractor: IsSocialLoginAvailableInteractor
) : ServiceFactory {

    override fun <T> create(service: Class<T>): T {
        // The URL is read once, here, so a service built earlier keeps its old base URL if the
        // interactor later returns another one; Retrofit rejects a base URL that does not end in a
        // slash.
        return provideRetrofit(provideProspectOkHttpClient(), urlInteractor.execute()).create(service)
    }

    override fun createSchoolService(): SchoolService {
        // Uses the smaller client, so school API requests get none of the request-info, app-error
        // or key-injection interceptors.
        return provideRetrofit(provideOkHttpClient(), PROSPECT_SCHOOL_SERVICE_API).create(SchoolService::class.java)
    }

    private fun provideRetrofit(okHttpClient: OkHttpClient, serviceUrl: String): Retrofit {
        // Retrofit tries converter factories in the order they were added and uses the first one
        // that handles a type, so the factory with custom deserializers must stay ahead of the
        // plain one.
        return Retrofit.Builder()
            .baseUrl(serviceUrl)
            .client(okHttpClient)
            .addConverterFactory(
                buildEntityTypeConverterFactory()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RetryCallAdapterFactory.create())
            .build()
    }

    /**
     * OkHttp runs application interceptors in the order added on the way out and in reverse on the
     * way back, so order matters: the logger, added last, sees the request after every earlier
     * interceptor has changed it.
     */
    private fun provideProspectOkHttpClient(): OkHttpClient {
        // Each timeout is 15 000 ms and applies separately to connecting, reading and writing;
        // with retryOnConnectionFailure(false), OkHttp does not silently retry a failed
        // connection, so the failure surfaces as an exception.
        return OkHttpClient().newBuilder()
            .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
            .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(false)
            .addInterceptor(RequestTimeoutInterceptor())
            .addInterceptor(NetworkConnectionErrorInterceptor(context, crashReportingService))
            .addInterceptor(
                BaseRequestInfoInterceptor(
                    CallerInfoFactory(
                        stringEncoder = Base64StringEncoder(),
                        stringDecoder = Base64StringDecoder(),
                        getRequestDependencyWrapper = getRequestDependencyWrapper
                    ),
                    DeviceInfoFactory(getRequestDependencyWrapper),
                    CustomerInfoFactory(
                        stringEncoder = Base64StringEncoder(),
                        stringDecoder = Base64StringDecoder(),
                        getRequestDependencyWrapper = getRequestDependencyWrapper,
                        settingsHelperWrapper = settingsHelperWrapper,
                        getSocialLoginInfoInteractor = getSocialLoginInfoInteractor,
                        isSocialLoginAvailableInteractor = isSocialLoginAvailableInteractor
                    )
                )
            )
            .addInterceptor(provideAppErrorInterceptor(getRefValuesVersionLocalDataSource))
            .addInterceptor(RequestKeyInjectorInterceptor())
            .addInterceptor(FirebasePerformanceInterceptor())
            .addInterceptor(SimpleLoggerInterceptor())
            .build()
    }

    /**
     * Uses the same timeouts and no-retry setting as the prospect client but only the timeout,
     * performance and logging interceptors.
     */
    private fun provideOkHttpClient(): OkHttpClient {
        return OkHttpClient().newBuilder()
            .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
            .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(false)
            .addInterceptor(RequestTimeoutInterceptor())
            .addInterceptor(FirebasePerformanceInterceptor())
            .addInterceptor(SimpleLoggerInterceptor())
            .build()
    }

    /**
     * Each prospect client gets a new error interceptor with its own exception factory and status
     * mapper; the parameter shadows the field of the same name.
     */
    private fun provideAppErrorInterceptor(getRefValuesVersionLocalDataSource: GetRefValuesVersionLocalDataSource) = AppErrorInterceptor(
        crashReportingService = crashReportingService,
        serviceExceptionFactory = ServiceExceptionFactory(),
        responseStatusRemoteEntityMapper = ResponseStatusRemoteEntityMapper(),
        getRefValuesVersionLocalDataSource = getRefValuesVersionLocalDataSource
    )

    /**
     * Custom deserializers take over parsing for seven response types. registerTypeAdapter matches
     * only the exact class, so subclasses and all other types use Gson's default reflective
     * mapping.
     */
    private fun buildEntityTypeConverterFactory(): Converter.Factory {
        val builder = GsonBuilder()
        builder.registerTypeAdapter(
            BoardsEntity::class.java,
            BoardEntityDeserializer()
        )
        builder.registerTypeAdapter(AuthorizeEntity::class.java,
            AuthorizeEntityDeserializer()
        )
        builder.registerTypeAdapter(GetVersionChangeResponse::class.java,
            VersionChangeEntityDeserializer()
        )
        builder.registerTypeAdapter(AutoCompleteEmplacementsEntity::class.java,
            AutoCompleteEmplacementsEntityDeserializer()
        )
        builder.registerTypeAdapter(GetBrandingPresetsResponse::class.java,
            GetBrandingPresetsResponseDeserializer()
        )
        builder.registerTypeAdapter(GetPicturesResponse::class.java,
            GetPicturesResponseDeserializer()
        )
        builder.registerTypeAdapter(SetPicturesResponse::class.java,
            SetPicturesResponseDeserializer()
        )
        return GsonConverterFactory.create(builder.create())
    }

    companion object {
        /**
         * Because this is a getter, the system property is read on every access, and the built-in
         * default applies whenever the property is unset.
         */
        private val PROSPECT_SCHOOL_SERVICE_API: String get() = System.getProperty("prospect.schoolServiceApi", "https://app.estatehub.example/schools/")
        /**
         * Milliseconds, so 15 seconds, shared by every timeout on both clients.
         */
        private const val TIME_OUT = 15000L
    }
}
