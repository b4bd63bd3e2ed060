/*
 * Runs AppErrorInterceptor in an OkHttp client against a local JDK HttpServer that answers every
 * request with the JSON in reply. Each test checks which exception the call throws. A known status
 * code gives its own exception class, with the message parts joined by spaces. An unknown code
 * gives AppErrorGenericException. A reference-values version that differs from the stored one
 * gives RefValuesVersionChangedException. Each test sets reply before post, which builds a fresh
 * interceptor around the stored version it is given.
 */
package com.quanelor.remotedatasource.interceptor

import com.quanelor.crashreporting.CrashReportingService
import com.quanelor.datasource.local.refvalues.GetRefValuesVersionLocalDataSource
import com.quanelor.exception.service.AppErrorGenericException
import com.quanelor.exception.service.InvalidCredentialException
import com.quanelor.exception.service.RefValuesVersionChangedException
import com.quanelor.exception.service.factory.ServiceExceptionFactory
import com.quanelor.remotedatasource.interceptor.mapper.ResponseStatusRemoteEntityMapper
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URL
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test

/** The service's status codes, as the Retrofit client turns them into the app's exceptions. */
class ServiceErrorTest {

    /**
     * Port 0 picks a free port, read back through server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Read by the handler on the server's thread at each request, so a test must set it before
     * calling post.
     */
    private var reply = ""

    @Before
    fun start() {
        server.createContext("/") { exchange ->
            val bytes = reply.toByteArray()
            // Sends the exact byte length, so the client reads the whole reply.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    /**
     * The interceptor's exceptions come out of execute, which is what the assertThrows calls
     * catch.
     */
    private fun post(storedRefValuesVersion: String) {
        val interceptor = AppErrorInterceptor(
            NoCrashReporting, ServiceExceptionFactory(), ResponseStatusRemoteEntityMapper(),
            object : GetRefValuesVersionLocalDataSource { override fun execute() = storedRefValuesVersion })
        val request = Request.Builder().url("http://127.0.0.1:${server.address.port}/ws/")
            .post(RequestBody.create(MediaType.parse("application/json"), """{"getUserInfo":{}}""")).build()
        OkHttpClient.Builder().addInterceptor(interceptor).build().newCall(request).execute().close()
    }

    @Test
    fun errorCodeBecomesItsExceptionWithTheMessagePartsJoined() {
        reply = """{"getUserInfo":{"status":{"code":1005,"title":"Login","message":["Wrong","password"]}}}"""
        // An empty stored version; the version check does not trip because the reply carries no
        // ver.
        val exception = assertThrows(InvalidCredentialException::class.java) { post("") }
        assertEquals(1005, exception.code)
        assertEquals("Wrong password", exception.message)
    }

    @Test
    fun unknownCodeStaysGeneric() {
        // message can also be a single string, passed through unchanged.
        reply = """{"getUserInfo":{"status":{"code":4242,"message":"Down"}}}"""
        val exception = assertThrows(AppErrorGenericException::class.java) { post("") }
        assertEquals(4242, exception.code)
        assertEquals("Down", exception.message)
    }

    @Test
    fun changedRefValuesVersionIsReportedBeforeTheStatus() {
        // Code 0 with ver 8: a stored 7 throws, while a stored 8 lets post finish without an
        // exception.
        reply = """{"getUserInfo":{"status":{"code":0,"ver":"8"}}}"""
        assertThrows(RefValuesVersionChangedException::class.java) { post("7") }
        post("8")
    }

    /**
     * Discards every report, so the interceptor can be built without a crash reporting backend.
     */
    private object NoCrashReporting : CrashReportingService {
        override fun logAppErrorGenericException(requestKey: String, requestJson: String, requestDurationMs: Long, exception: AppErrorGenericException) = Unit
        override fun logGeneralNetworkError(requestKey: String, requestJson: String, requestDurationMs: Long, exception: Exception) = Unit
        override fun logOffMarketListingAPIError(url: URL, throwable: Throwable) = Unit
        override fun logServiceException(errorCode: Int, requestKey: String, requestJson: String, requestDurationMs: Long, title: String, message: String, detailedMessage: String, exception: Exception) = Unit
    }
}
