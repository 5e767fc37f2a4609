package com.smart.tools.ai.assistant.helper

import com.sun.net.httpserver.HttpServer
import stub.server.StubServer

/**
 * Starts the stand-in API server once per JVM on a free port and points the app at it through the
 * system property api.base.url. Call start() before the app starts (e.g. in @BeforeClass).
 */
object TestServer {
    @Volatile
    private var server: HttpServer? = null

    @Synchronized
    @JvmStatic
    fun start(): String {
        // Robolectric loads test classes per sandbox, so the JVM-wide property is the marker.
        System.getProperty("api.base.url")?.let { return it }
        val started = StubServer.start(0)
        server = started
        val url = "http://127.0.0.1:${started.address.port}/"
        System.setProperty("api.base.url", url)
        return url
    }
}
