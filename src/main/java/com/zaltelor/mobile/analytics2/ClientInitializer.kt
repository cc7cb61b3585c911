package com.zaltelor.mobile.analytics2

import android.app.Application
import m.a0

/**
 * Sets up the client and adds its configuration to the HTTP client builder.
 */
interface ClientInitializer {
    fun initialize(application: Application)

    fun configureHttpClient(builder: a0.a): a0.a
}
