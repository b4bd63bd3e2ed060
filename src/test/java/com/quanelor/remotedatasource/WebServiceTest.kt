/*
 * Drives the app's request classes against a local server from AppDriver.startServer and checks
 * what their callbacks or mappers return: a Retrofit board list, and Volley requests for
 * access-code activation and listing ids. Dependencies are dynamic proxies from fake, each
 * answering a method with the value paired with its name. wire puts these into the static fields
 * of GetRequest and NetworkRequestHelper and starts Koin before each test. unwire stops Koin,
 * because starting it while it is already running throws. Volley answers are handed on through the
 * main looper, which answer runs by hand until a result shows up.
 */
package com.quanelor.remotedatasource

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.alsavia.testing.AppDriver
import com.quanelor.data.Response
import com.quanelor.data.UserInfo
import com.quanelor.data.board.Board
import com.quanelor.data.branding.BrandingConfig
import com.quanelor.interactor.urlinteractor.GetBaseHostUrlInteractor
import com.quanelor.remotedatasource.board.GetAllBoardRemoteDataSourceImpl
import com.quanelor.remotedatasource.board.mapper.BoardInfoEntityMapper
import com.quanelor.remotedatasource.branding.current.CurrentBrandingConfigRemoteEntityMapper
import com.quanelor.remotedatasource.common.RetrofitFactory
import com.quanelor.remotedatasource.getrequests.ActivateBrokerLink
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper
import com.quanelor.remotedatasource.getrequests.listings.GetListingIds
import com.quanelor.remotedatasource.getrequests.wrapper.GetRequestDependencyWrapper
import com.quanelor.remotedatasource.user.UserInfoRemoteEntityMapper
import com.quanelor.utility.AbsoluteUrlMapper
import com.quanelor.utility.SettingsHelperWrapper
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app's own request classes against the web service stand-in (stubs/), and what the app takes from
 * its answers to show. The client app (ApplicationConfig.GARVANOR is free) on board B1; the app's own
 * wiring (DefaultApp) is not in the build yet, so the device and settings answers it would hand the
 * requests are given here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebServiceTest {

    /**
     * The Robolectric application, used as the app context of the fake device and to initialise
     * the Volley queue in wire.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance of this class for every test method, so this call runs once per
     * test.
     */
    private val url = AppDriver.startServer()
    /**
     * Filled by any fake's showErrorDialog call; the refused access code test waits for its first
     * entry.
     */
    private val shownErrors = mutableListOf<String>()

    /**
     * Each call rebuilds the answer map and looks up only the method name, so overloads share one
     * answer, a repeated name keeps its last pair, and an unlisted method gets null. A null
     * returned for a method with a primitive return type makes the proxy throw
     * NullPointerException, so every such method the code calls must be listed.
     */
    private inline fun <reified T> fake(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            if (method.name == "showErrorDialog") shownErrors += args.filterIsInstance<String>().last()
            mapOf(*answers)[method.name]
        } as T

    /**
     * Free client app on board B1, whose service URL points at the local server's /prospects/ws
     * path.
     */
    private val device = fake<GetRequestDependencyWrapper>(
        "isFree" to true, "getServiceUrl" to "$url/prospects/ws", "getBaseUrl" to "/prospects/ws", "getAppId" to "GARVANOR_CLIENT",
        "getTokenKey" to "c2VjcmV0LWtleQ==", "getAppVersion" to "1.0 (1)", "getServiceProtocol" to "5", "isTablet" to false,
        "getDeviceIdentifier" to "dev-1", "getDeviceOSVersion" to "15", "getDeviceHardware" to "Pixel", "getDeviceTypeName" to "android_phone",
        "getDeviceName" to "Google Pixel", "getSelectedBoard" to Board(id = "B1"), "getAppContext" to app, "getMobilePortalUrl" to "",
        "getRequestErrorMobilePortalButtonString" to "Portal")
    /**
     * Social login and the stored reference-values version are reported as absent.
     */
    private val settings = fake<SettingsHelperWrapper>(
        "getLanguage" to "en", "isSocialLoginAvailable" to false, "isSocialLoginForMethodAvailable" to false, "hasRefValuesVersion" to false)
    /**
     * Mappers built on this resolve the service's relative paths against the local server; for
     * example, the board splash image is expected as $url/img/splash-B1.png.
     */
    private val urls = AbsoluteUrlMapper(object : GetBaseHostUrlInteractor { override fun execute() = url })

    @Before
    fun wire() {
        // These are static, so every test overwrites whatever an earlier test left behind.
        GetRequest.mGetRequestDependencyWrapper = device
        GetRequest.mSettingsHelperWrapper = settings
        // Crash reporting answers null to everything, so reports go nowhere.
        GetRequest.mCrashReportingHelperWrapper = fake()
        NetworkRequestHelper.mGetRequestDependencyWrapper = device
        // Must run before answer calls getInstance.
        NetworkRequestHelper.initInstance(app)
        // Puts the two mappers into Koin, each built on urls, so the absolute URLs they produce
        // point at the local server.
        startKoin { modules(module { single { UserInfoRemoteEntityMapper(urls) }; single { CurrentBrandingConfigRemoteEntityMapper(urls) } }) }
    }

    @After
    fun unwire() = stopKoin()

    /** Queues a Volley request and runs the main looper until its answer has been handed on. */
    private fun <T> answer(request: GetRequest, answered: () -> T?): T {
        NetworkRequestHelper.getInstance().addToRequestQueue(request)
        // A 15-second deadline, so a request that never answers fails the test instead of hanging
        // it.
        val end = System.currentTimeMillis() + 15000
        while (answered() == null && System.currentTimeMillis() < end) {
            // Runs the tasks posted to the main looper, where the response callbacks run; the
            // sleep then gives the network thread time to progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One last check after the loop, so an answer that lands right at the deadline still
        // counts.
        return answered() ?: throw AssertionError("no answer to ${request.url}")
    }

    @Test
    fun boardListNamesTheServedBoardsOnTheServiceHost() {
        // The first fake answers execute with the service URL ending in a slash, which Retrofit
        // requires of a base URL. The other fakes answer null, an empty string or false.
        val factory = RetrofitFactory(app, fake("execute" to "$url/prospects/ws/"), fake(), settings, device,
            fake("execute" to ""), fake(), fake("execute" to false))
        // runBlocking keeps the test thread waiting until the boards are mapped.
        val answer = runBlocking { GetAllBoardRemoteDataSourceImpl(factory, BoardInfoEntityMapper(urls)).getBoards() }

        // Any answer other than Response.Success fails here with a ClassCastException.
        val info = (answer as Response.Success).value
        assertEquals(listOf("Greater Montreal Real Estate Board", "Quebec City Real Estate Board"), info.boards.map { it.boardName })
        assertEquals(listOf(url, "pt"), listOf(info.boards[0].boardServerHttps, info.boards[0].encryptionAlgo))
        assertEquals("$url/img/splash-B1.png", info.boards[0].splashScreenUrl)
    }

    /**
     * Holds what the activation callback received, so answer can wait until it is non-null.
     */
    private class Link(val agent: UserInfo?, val contactId: String?)

    @Test
    fun unknownAccessCodeIsRefusedAndAContactsCodeLinksItsAgent() {
        var link: Link? = null
        /**
         * Builds a fresh request for each code, since a request is queued only once.
         */
        val activation = { code: String ->
            ActivateBrokerLink(code, true, object : ActivateBrokerLink.Response() {
                override fun onResponse(request: GetRequest, userInfo: UserInfo?, branding: BrandingConfig?, contactId: String?, agentId: String?,
                                        leadId: String?, matched: Boolean) { link = Link(userInfo, contactId) }
            })
        }

        /**
         * The refusal arrives as a dialog message through the fake device, not through onResponse.
         */
        assertEquals("The access code NOPE is not valid.", answer(activation("NOPE")) { shownErrors.firstOrNull() })
        val linked = answer(activation("JANE101")) { link }
        assertEquals(listOf("Marie Tremblay", "Realty One Plateau", "101"), listOf(linked.agent?.displayName, linked.agent?.societyName, linked.contactId))
    }

    @Test
    fun listingSearchCountsTheListingsThatMeetItsCriteria() {
        var found: List<String>? = null
        val search = { criteria: Map<String, Any> ->
            GetListingIds(criteria, object : GetListingIds.Response() {
                override fun onResponse(request: GetRequest, listingIds: List<String>, code: Int, count: Int) { found = listingIds }
                override fun onResponseWithError(request: GetRequest, code: Int, title: String?, message: String?) = false
            })
        }

        val inMontreal = answer(search(mapOf("ct_qua" to listOf("MTL"), "sl" to listOf("A1", "A2"), "sortf" to "PRICE asc"))) { found }
        // Must be reset, or the second answer would return at once with the first search's list.
        found = null
        // Two criteria in the c/t/v form; the expected ids are the listings the server returns for
        // both together.
        val withPoolSince1970 = answer(search(mapOf("crit" to listOf(mapOf("c" to "pool", "t" to "3", "v" to listOf("1")),
            mapOf("c" to "ybmin", "t" to "6", "v" to listOf("1970")))))) { found }

        // The expected order is the order the server returns them in, not ascending ids.
        assertEquals(listOf("1007", "1001", "1003", "1002"), inMontreal)
        assertEquals(listOf("1007", "1005", "1003"), withPoolSince1970)
    }
}
