/*
 * Detects when the configured API environment points at a loopback server and gives back that
 * server's host.
 */
package com.zaltelor.mobile.core.csapi

private val LOCAL_HOST_NAMES = setOf("127.0.0.1", "localhost")

/**
 * The API host of a server on this machine when the `pref_api_environment` value names one, as
 * "127.0.0.1:8089" or "localhost:8089" (an "http://" prefix and a trailing "/" are accepted),
 * else null. Such a value is read as an Ephemeral environment; the URL providers then use this
 * host for every API instead of the environment's own hosts, so tests and local runs can point
 * the app at a local server.
 */
val ApiEnvironment.localHost: String?
    get() {
        if (this !is ApiEnvironment.Ephemeral) return null
        val host = name.trim().removePrefix("http://").trimEnd('/')
        return host.takeIf { isLocalApiHost(it) }
    }

/**
 * True for a loopback host, with or without a port: such a server is reached over plain http.
 */
fun isLocalApiHost(host: String): Boolean =
    host.substringBefore('/').substringBefore(':') in LOCAL_HOST_NAMES
