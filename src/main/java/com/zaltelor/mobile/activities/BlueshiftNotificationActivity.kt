/*
 * A relay with no screen for push-notification taps: in onCreate it reports the tap, forwards the
 * link to the splash screen and finishes.
 */
package com.zaltelor.mobile.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zaltelor.mobile.activities.analytics.EngagementAnalytics
import com.zaltelor.mobile.core.navigator.ActivityNavigator
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Opened when the user taps a push notification: tracks the tap and hands the notification's link
 * (the intent data) to the splash screen, which routes it to login or home, then closes.
 */
class BlueshiftNotificationActivity : AppCompatActivity() {

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    @Inject
    lateinit var pushNotificationAnalytics: EngagementAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the fields are set before the base class runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Missing title or content extras are sent as empty strings; the link is sent as it is and
        // may be null.
        pushNotificationAnalytics.trackPushNotificationClicked(
            intent.getStringExtra(EXTRA_TITLE).orEmpty(),
            intent.getStringExtra(EXTRA_CONTENT).orEmpty(),
            intent.dataString
        )
        activityNavigator.openSplash(this, intent.data, null)
        finish()
    }

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_CONTENT = "content"
    }
}
