package com.zaltelor.mobile

import android.app.Application
import android.content.Intent
import com.zaltelor.mobile.activities.BackgroundLifecycleMonitor
import com.zaltelor.mobile.activities.MainActivity
import com.zaltelor.mobile.analytics.AnalyticsTracker
import com.zaltelor.mobile.auth.di.AuthModule
import com.zaltelor.mobile.auth.token.LogoutUseCase
import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import com.zaltelor.mobile.core.navigator.ActivityNavigator
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.document.WebCacheClearer
import com.zaltelor.mobile.forms.di.AppComponent as UserComponent
import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.registration.flow.SessionStore
import com.zaltelor.mobile.session.SessionController
import io.reactivex.Completable
import javax.inject.Provider

/**
 * The app's session controller: builds the signed-in user's component with the session's access
 * token when a session starts, and ends the session by dropping it, revoking the user's
 * access, clearing web data and the stored prospect state, and returning to the logged-out
 * landing (with the forced-logout message when the token was refused).
 */
class AppDelegate(
    private val application: Application,
    private val logger: Logger,
    private val backgroundService: BackgroundLifecycleMonitor,
    private val setProspectIdUseCase: SessionStore,
    private val appStartupAnalytics: AnalyticsTracker,
    private val authDevAnalytics: CombinedAuthDevAnalytics,
    private val schedulerProvider: SchedulerProvider,
    private val revokeUserAccessUseCase: LogoutUseCase,
    private val clearCookiesUseCase: WebCacheClearer,
    private val activityNavigator: ActivityNavigator,
    private val userComponentBuilder: Provider<UserComponent.Builder>
) : SessionController {

    /** The signed-in user's component, or null when no session is signed in. */
    var userComponent: UserComponent? = null
        private set

    override fun observeSession(sessionId: String): Completable = Completable.fromAction {
        userComponent = userComponentBuilder.get().setResolveModule(AuthModule(sessionId)).build()
            .also { (application as? App)?.profile = it.profile }
            .also { (application as? App)?.configProvider = it.segments }
            .also { (application as? App)?.authState = it.notificationSettings }
        // A signed-in user is no longer a prospect.
        setProspectIdUseCase.saveState(null)
        logger.logDebug(TAG, "Session started while the app is ${backgroundService.appState}")
    }.andThen(
        // The user's profile, config and dashboard are loaded and the user identified to the
        // analytics before the session counts as started.
        Completable.defer { userComponent!!.sessionPreparer.prepare() }
            .subscribeOn(schedulerProvider.io())
    )

    override fun finishUserSession(isTokenInvalid: Boolean) {
        revokeUserAccessUseCase.execute()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .doOnError(authDevAnalytics::trackRevokeUserAccessError)
            .onErrorComplete()
            .subscribe {
                resetScope()
                clearCookiesUseCase.clear()
                appStartupAnalytics.trackLogout()
                if (isTokenInvalid) {
                    application.startActivity(MainActivity.createForcedLogoutIntent(application))
                } else {
                    activityNavigator.openMain(
                        application,
                        null,
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                        false
                    )
                }
            }
    }

    /** Drops the signed-in user's component. */
    fun resetScope() {
        userComponent = null
        (application as? App)?.profile = null
    }

    private companion object {
        const val TAG = "AppDelegate"
    }
}
