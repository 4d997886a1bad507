/*
 * Builds every server URL from one optional root; each getter reads the property again, so setting
 * it at run time affects the next read.
 */
package com.telbetia.streaming.cast.data.network

/**
 * Where the app finds its server. The system property "cast.server", a root URL such as
 * http://127.0.0.1:8080/, points the app at another server (the stand-in that tests and the start
 * command run); unset, the app uses its maker's addresses.
 */
object ServerSetting {
    /**
     * Paths are appended as they are, so a root must end with a slash.
     */
    private val root: String?
        get() = System.getProperty("cast.server")

    val baseUrl: String
        get() = root?.let { it + "iptv/api/v2/app/mc/" } ?: "https://api.streaming.example/iptv/api/v2/app/mc/"

    val statusUrl: String
        get() = root?.let { it + "json/status" } ?: "https://c1.status.example:4990/json/status"

    /** Where images are: set, the server's iptv/; unset, the maker's address that the caller names. */
    fun imageRoot(makerAddress: String): String = root?.let { it + "iptv/" } ?: makerAddress
}
