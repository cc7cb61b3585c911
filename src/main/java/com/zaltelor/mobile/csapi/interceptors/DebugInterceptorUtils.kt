package com.zaltelor.mobile.csapi.interceptors

import com.zaltelor.mobile.core.provider.BuildInfoProvider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Adds the debug-only interceptors: in a debuggable build every request and response is logged,
 * with the Authorization and Cookie header values redacted. A release build gets nothing.
 */
class DebugInterceptorUtils {

    fun addDebugInterceptors(
        builder: OkHttpClient.Builder,
        buildInfoProvider: BuildInfoProvider
    ): OkHttpClient.Builder {
        if (buildInfoProvider.isDebugBuild) {
            builder.addInterceptor(
                HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BODY
                    redactHeader("Authorization")
                    redactHeader("Cookie")
                    redactHeader("Set-Cookie")
                }
            )
        }
        return builder
    }
}
