/*
 * Sends errors, the user id and custom keys to Firebase Crashlytics.
 */
package com.zaltelor.mobile.analytics.tracking

import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Wrapper around Crashlytics for sending errors
 */
class CrashlyticsReporter(
    private val crashlytics: FirebaseCrashlytics,
    buildInfoProvider: BuildInfoProvider
) : CrashReporter {

    override fun setCustomKey(key: String, value: String) {
        crashlytics.setCustomKey(key, value)
    }

    init {
        // Collection is switched on or off once, at construction, from the build flag. The flag is
        // not read again later.
        crashlytics.setCrashlyticsCollectionEnabled(buildInfoProvider.isCrashlyticsEnabled())
    }


    override fun reportError(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }

    override fun setUserIdentifier(identifier: String) {
        crashlytics.setUserId(identifier)
    }
}
