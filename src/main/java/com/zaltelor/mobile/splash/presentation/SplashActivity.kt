/*
 * Launch screen flow: after injection it reports the accessibility state and asks SplashViewModel
 * whether a login exists. On the first event from the view-model's events LiveData, it routes to
 * login or home and then finishes itself. Any deep-link Uri on the launching intent is passed on
 * to the chosen screen.
 */
package com.zaltelor.mobile.splash.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zaltelor.mobile.anim.AnimResources
import com.zaltelor.mobile.analytics.AnalyticsTracker
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.navigator.ActivityNavigator
import com.zaltelor.mobile.core.utils.AccessibilityStateHelper
import com.zaltelor.mobile.splash.presentation.state.Authenticated
import com.zaltelor.mobile.splash.presentation.state.SplashState
import com.zaltelor.mobile.splash.presentation.state.Unauthenticated
import dagger.android.AndroidInjection
import javax.inject.Inject

class SplashActivity : AppCompatActivity() {

    @Inject lateinit var vmFactory: ViewModelFactory<SplashViewModel>
    @Inject lateinit var appStartupAnalytics: AnalyticsTracker
    @Inject lateinit var activityNavigator: ActivityNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before any @Inject field below is read, because reading a lateinit
        // field first throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)

        val state = AccessibilityStateHelper.instance.detectAccessibilityState(this)
        appStartupAnalytics.trackEvent(state)

        val splashViewModel = this.obtainViewModel(vmFactory, SplashViewModel::class.java)
        // The observer is attached before start, which triggers the check whose result arrives in
        // onEvent.
        splashViewModel.events.observeWithOwner(this, ::onEvent)
        splashViewModel.start()
    }

    private fun onEvent(event: Event<SplashState>) {
        // A handled event yields null, which navigates nowhere, yet the activity still finishes
        // below.
        when (event.getContentIfNotHandled()) {
            Unauthenticated -> activityNavigator.navigateToLogin(this, intent?.data)
            Authenticated -> activityNavigator.navigateToHome(this, intent?.data)
            null -> Unit
        }

        // Finishing happens in every branch, so the splash leaves the back stack; there is no
        // enter animation and the exit uses the delayed fade.
        finish()
        overridePendingTransition(0, AnimResources.activity_delayed_fade_out)
    }

    companion object {
        fun newIntent(context: Context) =
                Intent(context, SplashActivity::class.java).apply {
                    // CLEAR_TASK with NEW_TASK empties the existing task, so the splash starts as
                    // its only activity.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
    }
}
