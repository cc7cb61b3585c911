/*
 * Contract for setting up an application-level client and adjusting a shared OkHttp builder.
 */
package com.zaltelor.mobile.analytics2

import android.app.Application
import okhttp3.OkHttpClient

interface ClientInitializer {
    fun initialize(application: Application)

    fun configureHttpClient(builder: OkHttpClient.Builder): OkHttpClient.Builder
}
