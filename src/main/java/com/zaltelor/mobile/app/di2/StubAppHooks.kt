/*
 * Implements ClientInitializer as a no-op: initialize does nothing and configureHttpClient hands
 * back the same builder untouched.
 */
package com.zaltelor.mobile.app.di2

import android.app.Application
import com.zaltelor.mobile.analytics2.ClientInitializer
import okhttp3.OkHttpClient

class StubAppHooks: ClientInitializer {
    override fun initialize(app: Application) {
    }

    override fun configureHttpClient(okHttpBuilder: OkHttpClient.Builder): OkHttpClient.Builder = okHttpBuilder
}
