/*
 * Resolves an incoming link when it needs resolving. Every path then ends in forward, which starts
 * the splash screen with a link and finishes this activity.
 */
package com.zaltelor.mobile.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zaltelor.mobile.analytics.ExperimentTracker
import com.zaltelor.mobile.splash.presentation.SplashActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Entry point for links opened from outside the app: a Branch link is first resolved to its
 * canonical link (a failure is tracked and the link itself is kept), then the link goes to the
 * splash screen, which routes it to login or home once the session state is known, and this closes.
 * BackgroundLifecycleMonitor does not prompt for unlock while this activity is on top.
 */
class IntentForwardingActivity : AppCompatActivity() {

    @Inject
    lateinit var branchWrapper: DeepLinkResolver

    @Inject
    lateinit var deepLinkAnalytics: ExperimentTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // When isBranchLink is false, the intent's own data is forwarded at once with no resolve
        // step. return forward(...) forwards and also leaves onCreate.
        if (!branchWrapper.isBranchLink(intent)) return forward(intent.data)
        branchWrapper.resolveDeepLink(intent, this, object : DeepLinkResolver.DeepLinkCallback {
            override fun onDeepLink(innerLink: Uri) = forward(innerLink)

            // The error is tracked with the original link, and the original data is forwarded, so
            // the user still reaches the splash screen.
            override fun onError(errorCode: Int?, message: String?) {
                deepLinkAnalytics.trackExperiment(intent.dataString, errorCode, message)
                forward(intent.data)
            }
        })
    }

    private fun forward(data: Uri?) {
        // A null link still opens the splash screen, just without data.
        startActivity(SplashActivity.newIntent(this).setData(data))
        finish()
    }

    companion object {
        fun createIntent(context: Context, data: Uri): Intent =
            Intent(context, IntentForwardingActivity::class.java).setData(data)
    }
}
