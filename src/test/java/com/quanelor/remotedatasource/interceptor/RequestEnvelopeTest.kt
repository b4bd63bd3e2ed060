/*
 * Checks the JSON envelope that a free app's requests carry. One test posts
 * {"getBoards":{"x":"1"}} through OkHttp with BaseRequestInfoInterceptor to a local JDK
 * HttpServer. It then reads the caller, device and customer objects added under the request key.
 * The other test builds an ActivateBrokerLink Volley request and reads its URL and body without
 * sending it. Both recompute the token with expectedToken and accept the value for the UTC hour
 * before or after the call, since the hour can roll over mid-test.
 */
package com.quanelor.remotedatasource.interceptor

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import android.app.Application
import com.quanelor.data.UserInfo
import com.quanelor.data.board.Board
import com.quanelor.data.branding.BrandingConfig
import com.quanelor.data.sociallogin.SocialLoginInfo
import com.quanelor.interactor.sociallogin.GetSocialLoginInfoInteractor
import com.quanelor.interactor.sociallogin.IsSocialLoginAvailableInteractor
import com.quanelor.remotedatasource.getrequests.ActivateBrokerLink
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.quanelor.remotedatasource.getrequests.wrapper.CrashReportingHelperWrapper
import com.quanelor.remotedatasource.getrequests.wrapper.GetRequestDependencyWrapper
import com.quanelor.remotedatasource.interceptor.factory.Base64StringDecoder
import com.quanelor.remotedatasource.interceptor.factory.Base64StringEncoder
import com.quanelor.remotedatasource.interceptor.factory.CallerInfoFactory
import com.quanelor.remotedatasource.interceptor.factory.CustomerInfoFactory
import com.quanelor.remotedatasource.interceptor.factory.DeviceInfoFactory
import com.quanelor.utility.SettingsHelperWrapper
import com.sun.net.httpserver.HttpServer
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The caller, device and customer blocks that a free (client) app's requests carry, from the Retrofit and the Volley clients. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestEnvelopeTest {

    /**
     * Answers each method with the value paired with its name, or null. Unlike the fake in
     * WebServiceTest, it records no calls.
     */
    private inline fun <reified T> fake(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> mapOf(*answers)[method.name] } as T

    /**
     * Every value here feeds the token or the envelope; expectedToken repeats app id, version,
     * protocol, device type and device id.
     */
    private val wrapper = fake<GetRequestDependencyWrapper>(
        "isFree" to true, "getTokenKey" to "c2VjcmV0LWtleQ==", "getAppId" to "APP", "getBaseUrl" to "/ws",
        "getAppVersion" to "3.2 (2075)", "getServiceProtocol" to "5", "isTablet" to false, "getDeviceIdentifier" to "dev-1",
        "getDeviceOSVersion" to "14", "getDeviceHardware" to "Pixel", "getDeviceTypeName" to "android_phone",
        "getDeviceName" to "Google Pixel", "getSelectedBoard" to Board(id = "B1"), "getServiceUrl" to "http://127.0.0.1/ws")

    /**
     * Agent, contact and lead ids of the public client; only the agent and contact appear in the
     * asserts.
     */
    private val settings = fake<SettingsHelperWrapper>(
        "getPublicClientContactId" to "C1", "getPublicClientLeadId" to "L1", "getPublicClientAgentId" to "A1", "getLanguage" to "en",
        "isSocialLoginAvailable" to false, "isSocialLoginForMethodAvailable" to false)

    private fun sendThroughInterceptor(): JsonObject {
        // Set by the server's handler before it replies, so it is filled once execute returns; if
        // nothing arrived it stays empty and the parsing below fails.
        var received = ""
        // Port 0 lets the system pick a free port, read back later through server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            received = exchange.requestBody.readBytes().decodeToString()
            // A length of -1 tells HttpServer the reply has no body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        try {
            val interceptor = BaseRequestInfoInterceptor(
                CallerInfoFactory(Base64StringEncoder(), Base64StringDecoder(), wrapper),
                DeviceInfoFactory(wrapper),
                CustomerInfoFactory(Base64StringEncoder(), Base64StringDecoder(), wrapper, settings,
                    object : GetSocialLoginInfoInteractor { override fun execute() = SocialLoginInfo() },
                    object : IsSocialLoginAvailableInteractor {
                        // Both overloads answer false, so no social login data is added to the
                        // customer.
                        override fun execute() = false
                        override fun execute(method: String) = false
                    }))
            // The path ends in a slash, which is why expectedToken's default baseUrl is "/ws/".
            val request = Request.Builder().url("http://127.0.0.1:${server.address.port}/ws/")
                .post(RequestBody.create(MediaType.parse("application/json"), """{"getBoards":{"x":"1"}}""")).build()
            // Synchronous call; close releases the empty response.
            OkHttpClient.Builder().addInterceptor(interceptor).build().newCall(request).execute().close()
        } finally {
            // In finally, so the server also stops when the call throws; 0 means no wait for open
            // exchanges.
            server.stop(0)
        }
        return JsonParser.parseString(received).asJsonObject.getAsJsonObject("getBoards")
    }

    /** The token as the service checks it: HMAC-SHA256 keyed by a key derived from the token key, the UTC hour, app id and base URL. */
    private fun expectedToken(hour: String, key: String = "getBoards", baseUrl: String = "/ws/"): String {
        // A new Mac for each step; content is hashed as UTF-8 bytes.
        fun hmac(key: ByteArray, content: String) =
            Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(content.toByteArray())
        // The key is narrowed in a fixed order: decoded token key, then the hour, the app id and
        // the base URL; changing the order gives another key.
        val derivedKey = hmac(hmac(hmac(Base64.getDecoder().decode("c2VjcmV0LWtleQ=="), hour), "APP"), baseUrl)
        return Base64.getEncoder().encodeToString(hmac(derivedKey, "$key<3.2 (2075)<5<android_phone<dev-1")) + "$1.0"
    }

    @Test
    fun freeAppRequestCarriesSignedCallerDeviceAndContactCustomer() {
        // Ten digits, year to hour, in UTC to match the hour the token is signed with.
        val hourFormat = SimpleDateFormat("yyyyMMddHH").apply { timeZone = TimeZone.getTimeZone("UTC") }
        val before = hourFormat.format(Date())
        val body = sendThroughInterceptor()
        val after = hourFormat.format(Date())

        // The request's own fields stay beside the added blocks.
        assertEquals("1", body.get("x").asString)
        val caller = body.getAsJsonObject("caller")
        assertEquals("APP", caller.get("appId").asString)
        // Hardware joins getDeviceHardware with the OS version in parentheses.
        assertEquals("Pixel(14)", caller.get("hardware").asString)
        assertTrue(caller.get("token").asString in setOf(expectedToken(before), expectedToken(after)))
        assertEquals("dev-1", body.getAsJsonObject("device").get("udid").asString)
        val customer = body.getAsJsonObject("customer")
        // Board and language come from the wrapper and settings; agentId and contactId from the
        // public client settings.
        assertEquals(listOf("B1", "en", "A1", "C1"), listOf("boardId", "loc", "agentId", "contactId").map { customer.get(it).asString })
    }

    @Test
    fun accessCodeActivationIsSignedOnTheBaseUrlAndLeavesTheStoredContactOut() {
        // Set before the request is built, because url and body are read straight from it without
        // any queue.
        GetRequest.mGetRequestDependencyWrapper = wrapper
        GetRequest.mSettingsHelperWrapper = settings
        GetRequest.mCrashReportingHelperWrapper = fake<CrashReportingHelperWrapper>()
        val hourFormat = SimpleDateFormat("yyyyMMddHH").apply { timeZone = TimeZone.getTimeZone("UTC") }
        val before = hourFormat.format(Date())
        val request = ActivateBrokerLink("ABC123", false, false, object : ActivateBrokerLink.Response() {
            override fun onResponse(parRequest: GetRequest, parUserInfo: UserInfo?, brandingConfig: BrandingConfig?, parContactId: String?, parAgentId: String?, parLeadId: String?, parActivationCodeMatched: Boolean) = Unit
        })
        val after = hourFormat.format(Date())

        // The service URL followed by "?" and the request key.
        assertEquals("http://127.0.0.1/ws?activateBrokerLink", request.url)
        val body = JsonParser.parseString(String(request.body)).asJsonObject.getAsJsonObject("activateBrokerLink")
        assertEquals("ABC123", body.get("code").asString)
        val token = body.getAsJsonObject("caller").get("token").asString
        // Unlike the interceptor case, the token is signed on the base URL "/ws" without the
        // trailing slash.
        assertTrue(token in setOf(before, after).map { expectedToken(it, "activateBrokerLink", "/ws") })
        // The settings fake would answer contactId C1, yet activation leaves it out.
        assertFalse(body.getAsJsonObject("customer").has("contactId"))
    }
}
