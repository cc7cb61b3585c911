/*
 * Starts the application process: builds the Dagger app component, injects this object's fields,
 * then runs start-up work that uses those fields, so injection has to come first. Per-user state
 * belongs to the session controller. Injector and coaching lookups go to its user component when
 * the controller is an AppDelegate, while profile and configProvider are fields that AppDelegate
 * sets when a session starts. SplashTracker records whether the splash activity has been created
 * in this process and reports every activity resume to analytics.
 */
package com.zaltelor.mobile

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.zaltelor.mobile.activities.BackgroundLifecycleMonitor
import com.zaltelor.mobile.activities.BaseActivityComponent
import com.zaltelor.mobile.activities.CsAppLegacy
import com.zaltelor.mobile.analytics.AnalyticsTracker
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.analytics2.ClientInitializer
import com.zaltelor.mobile.coaching.di.CoachingComponent
import com.zaltelor.mobile.coaching.di.CoachingComponentProvider
import com.zaltelor.mobile.coaching.di.DaggerCoachingComponent
import com.zaltelor.mobile.coachinghub.di.CoachingHubComponent
import com.zaltelor.mobile.coachinghub.di.CoachingHubComponentProvider
import com.zaltelor.mobile.contextnotifications.ContextNotificationManager
import com.zaltelor.mobile.core.utils.EmojiProcessor
import com.zaltelor.mobile.di.ApplicationModule
import com.zaltelor.mobile.di.DaggerAppComponent
import com.zaltelor.mobile.forms.di.AppComponent as UserComponent
import com.zaltelor.mobile.i.predicates.Predicate
import com.zaltelor.mobile.locale.LocaleManagerProvider
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.session.SessionController
import com.zaltelor.mobile.settings.actions.Action2
import com.zaltelor.mobile.settings2.Clearable
import com.zaltelor.mobile.settings2.NotificationSettingsGateway
import com.zaltelor.mobile.splash.presentation.SplashActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * The application: builds the app's Dagger component, injects itself, and runs the start-up work
 * (context notifications, the background monitor, the HTTP client hooks, emoji, locale).
 * The signed-in user's profile, marketing preferences and flags are set when a session starts.
 */
class App : Application(), HasAndroidInjector, BaseActivityComponent, CsAppLegacy,
    CoachingComponentProvider, CoachingHubComponentProvider {

    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var clearable: Clearable
    @Inject lateinit var crashReporter: CrashReporter
    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>
    @Inject lateinit var emojiProcessor: EmojiProcessor
    @Inject lateinit var clientInitializer: ClientInitializer
    @Inject lateinit var action: Action2
    @Inject lateinit var sessionController: SessionController
    @Inject lateinit var backgroundLifecycleMonitor: BackgroundLifecycleMonitor

    /**
     * Null while no session is signed in. AppDelegate sets it when a session starts and clears it
     * in resetScope.
     */
    override var profile: ProfileUseCase? = null
    /**
     * Both are lateinit, so reading either before assignment throws. AppDelegate assigns
     * configProvider when a session starts.
     */
    override lateinit var authState: NotificationSettingsGateway
    override lateinit var configProvider: Predicate

    /**
     * Once SplashActivity has been created, this stays true for the rest of the process.
     */
    private var splashShown = false
    /**
     * Holds the coaching component together with the user component it was built from, so a new
     * session's user component gets a new one.
     */
    private var coaching: Pair<UserComponent, CoachingComponent>? = null

    override fun onCreate() {
        super.onCreate()
        // Must run before the lines below, which read the injected lateinit fields.
        DaggerAppComponent.builder()
            .applicationModule(ApplicationModule(this))
            .build()
            .inject(this)

        ContextNotificationManager.initialize(this)
        registerActivityLifecycleCallbacks(backgroundLifecycleMonitor.lifecycleCallbacks)
        // Registered in onCreate, before any activity is created, so the splash screen's creation
        // is seen.
        registerActivityLifecycleCallbacks(SplashTracker())
        clientInitializer.initialize(this)
        emojiProcessor.init()
        LocaleManagerProvider.getLocaleManager().wrapContext(this)
    }

    /** The signed-in user's injectors (which include the app's) while a session is on. */
    override fun androidInjector(): AndroidInjector<Any> =
        (sessionController as? AppDelegate)?.userComponent?.getAndroidInjector() ?: androidInjector

    /** The coaching screens' component, built on the signed-in user's graph once per session. */
    override fun coachingComponent(): CoachingComponent {
        // Requires a signed-in session and an AppDelegate controller; otherwise the cast or the !!
        // throws.
        val user = (sessionController as AppDelegate).userComponent!!
        // The cached component is returned only when its owner is this same user component
        // instance (an identity check, not equality).
        coaching?.let { (owner, component) -> if (owner === user) return component }
        return DaggerCoachingComponent.builder().coachingDependencies(user).build()
            .also { coaching = user to it }
    }

    /**
     * Unlike coachingComponent, this builds a new component on every call. It throws in the same
     * way when no session is signed in.
     */
    override fun provideCoachingHubComponent(): CoachingHubComponent =
        (sessionController as AppDelegate).userComponent!!.coachingHubComponent().build()

    override fun isSplashShown(): Boolean = splashShown

    /**
     * Both session calls are passed straight to the session controller.
     */
    override fun observeSession(sessionId: String) = sessionController.observeSession(sessionId)

    override fun finishUserSession(isTokenInvalid: Boolean) =
        sessionController.finishUserSession(isTokenInvalid)

    /** Notes when the splash screen has been created in this process, and tells analytics of each resume. */
    private inner class SplashTracker : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity is SplashActivity) splashShown = true
        }

        override fun onActivityStarted(activity: Activity) = Unit
        // Every resume of any activity is tracked, not just the first one.
        override fun onActivityResumed(activity: Activity) = analyticsTracker.trackAppResume()
        override fun onActivityPaused(activity: Activity) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        override fun onActivityDestroyed(activity: Activity) = Unit
    }
}
