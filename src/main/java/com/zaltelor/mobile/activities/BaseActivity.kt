/*
 * Provides shared behaviour for the app's screens. It wraps the context with the locale manager
 * and, when isReady() is true, sends the user to the splash screen if it has not been shown yet.
 * On each resume it sets or clears FLAG_SECURE from the hide-from-recents setting. Biometric
 * outcomes go to analytics, and every outcome except success ends the session and returns home.
 * While connectivity is monitored, onStart registers a local broadcast receiver and binds
 * ConnectionService, and onStop undoes both; broadcasts and onResume then add or remove a
 * connection-lost context notification in the container named by notificationId.
 */
package com.zaltelor.mobile.activities

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zaltelor.mobile.account.main.presentation.view.ToggleListener
import com.zaltelor.mobile.biometrics.BiometricsAuthenticationListener
import com.zaltelor.mobile.biometrics.BiometricsError
import com.zaltelor.mobile.biometrics.analytics.BiometricsAnalytics
import com.zaltelor.mobile.locale.LocaleManagerProvider
import com.zaltelor.mobile.core.navigator.ActivityNavigator
import com.zaltelor.mobile.webview.callbacks.WebViewStatus
import com.zaltelor.mobile.contextnotifications.ContextNotificationDisplayer
import com.zaltelor.mobile.contextnotifications.ContextNotificationFragment
import com.zaltelor.mobile.contextnotifications.ContextNotificationManager
import com.zaltelor.mobile.contextnotifications.ContextNotificationModel
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.core.utils.ConnectionService
import com.zaltelor.mobile.core.utils.ConnectionService.ConnectionStatus
import com.zaltelor.mobile.core.utils.FeatureFlags
import com.zaltelor.mobile.session.SessionController
import com.zaltelor.mobile.settings2.HideAppFromRecentsSetting
import java.util.EnumSet
import javax.inject.Inject

/**
 * Subclasses opt in by overriding notificationId, fullscreenNotificationId,
 * isConnectivityMonitored, allowedConnectionStatuses, isNotificationDismissible and
 * isNotificationSuppressed; with the defaults, no notification container is used.
 */
abstract class BaseActivity : AppCompatActivity(), ContextNotificationFragment.ContextNotificationListener,
    NetworkStatusProvider, WebViewStatus, BiometricsAuthenticationListener, ToggleListener {

    /**
     * Turns true only in onServiceConnected, not when bindService is called, and is reset on
     * disconnect or in onStop.
     */
    private var serviceBound = false
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected; while it is null,
     * connectionStatus reads as Unknown.
     */
    private var connectionService: ConnectionService? = null
    private var appHidden = false

    /**
     * These five fields can also be set through BaseActivityBinder. Each must be set before the
     * lifecycle code that reads it runs, for example onResume for the hide setting.
     */
    @Inject lateinit var buildInfoProvider: BuildInfoProvider
    @Inject lateinit var scopeManager: SessionController
    @Inject lateinit var getHideAppFromRecentsUseCase: HideAppFromRecentsSetting
    @Inject lateinit var biometricsAnalytics: BiometricsAnalytics
    @Inject lateinit var activityNavigator: ActivityNavigator

    /**
     * Lazy caches whatever the first read finds, null included, so it must not be read before
     * setContentView has installed the layout.
     */
    private val statusBarBackground: View? by lazy { findViewById<View>(R.id.status_bar_background) }

    /**
     * Listens to CS specific connection changed events
     */
    private val connectivityReceiver = object : BroadcastReceiver() {
        // A missing extra gives -1 to fromCode. Only Offline adds the connection-lost
        // notification, with display suppressed; any other status removes the fragment under
        // CONTEXT_NOTIFICATION_FRAGMENT through showConnectionNotification.
        override fun onReceive(context: Context, intent: Intent) {

            val status = ConnectionStatus.fromCode(intent.getIntExtra("com.zaltelor.mobile.CONNECTION_STATUS_EXTRA", -1))
            if (status == ConnectionStatus.Offline) {
                showConnectionLostNotification(true)
            } else {
                showConnectionNotification()
            }
        }
    }

    /**
     * View id of the container for showContextNotification2 and the connection-lost notification;
     * the default null makes both calls do nothing.
     */
    protected open val notificationId: Int?
        get() = null

    /**
     * Container id for showContextNotification; null leaves that call a no-op.
     */
    protected open val fullscreenNotificationId: Int?
        get() = null

    /**
     * onStart, onStop, onResume and isConnectedOrNotRequired act on connectivity only while this
     * is true, which by default means FeatureFlags.readEnabledFlag() returned false. onStart and
     * onStop must see the same value, or the receiver and binding are left unpaired.
     */
    protected open val isConnectivityMonitored: Boolean
        get() = !FeatureFlags.readEnabledFlag()

    /**
     * The default accepts only Online, so Unknown, which is reported before the service connects,
     * counts as not connected.
     */
    protected open val allowedConnectionStatuses: Set<ConnectionStatus>
        get() = EnumSet.of(ConnectionStatus.Online)

    /**
     * Subclasses can return false to skip the splash redirect in onCreate.
     */
    override fun isReady(): Boolean = true

    /**
     * Each read asks the bound service to refresh its status instead of reusing a cached value.
     */
    private val connectionStatus: ConnectionStatus
        get() = connectionService?.refreshStatus(true) ?: ConnectionStatus.Unknown

    /**
     * The binder is cast to ConnectionService.LocalBinder, so a different binder type would throw
     * ClassCastException.
     */
    private val serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            serviceBound = true
            connectionService = (iBinder as ConnectionService.LocalBinder).service
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            serviceBound = false
            connectionService = null
        }
    }

    /**
     * Only isFragmentNotificationSuppressed reads this; the base never suppresses.
     */
    protected open fun isNotificationSuppressed(notificationId: Int): Boolean = false

    protected val fullscreenNotificationFragment: ContextNotificationFragment?
        get() {
            // Finds the fragment that showContextNotification added under FULLSCREEN_NOTIFICATION.
            val f = supportFragmentManager.findFragmentByTag(FULLSCREEN_NOTIFICATION) as ContextNotificationFragment?
            // only visible fragments with a bottom-padded model are returned
            return if (f != null && f.isVisible && f.model.hasBottomPadding()) f else null
        }

    protected fun isFragmentNotificationSuppressed(contextNotificationFragment: ContextNotificationFragment): Boolean {
        // A missing model or contextId gives false, so only notifications that carry an id can be
        // suppressed.
        val model = contextNotificationFragment.model ?: return false
        val notificationId = model.contextId ?: return false
        return isNotificationSuppressed(notificationId)
    }

    /**
     * Both locking and unlocking are tracked and then end the session, in the same way as cancel
     * and error.
     */
    override fun onLockoutChanged(isLocked: Boolean) {
        biometricsAnalytics.trackChallengeLockout(isLocked)
        finishAfterBiometrics()
    }

    override fun onCancelled() {
        biometricsAnalytics.trackChallengeCancelled()
        finishAfterBiometrics()
    }

    override fun onAuthenticationSucceeded() {
        biometricsAnalytics.trackChallengeSuccess()
    }

    override fun onAuthenticationError(error: BiometricsError) {
        biometricsAnalytics.trackChallengeFailure(error)
        finishAfterBiometrics()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManagerProvider.getLocaleManager().wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The application object must implement BaseActivityComponent, or this cast throws
        // ClassCastException.
        val splashShown = (this.application as BaseActivityComponent).isSplashShown()

        // Example: with isReady() true and isSplashShown() false, the splash activity starts in a
        // new, cleared task and this one finishes. If either value differs, onCreate carries on
        // normally.
        if (isReady() && !splashShown) {
            try {
                // The class is loaded by name, so a missing class shows up here as the
                // RuntimeException below.
                val intent = Intent(this, Class.forName("com.zaltelor.mobile.splash.presentation.SplashActivity"))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            } catch (e: Exception) {
                throw RuntimeException("Navigating to SplashActivity via reflection fails.", e)
            }

            // A subclass's onCreate still runs after super returns, so code there should check
            // isFinishing.
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the setting on every resume, so a change made on another screen applies on
        // return.
        onToggled(getHideAppFromRecentsUseCase.get())

        if (isConnectivityMonitored) {
            val manager = ContextNotificationManager.getInstance()
            // If the manager is DISPLAYING, the notification is shown unsuppressed and the return
            // skips the removal. Otherwise, any fragment under CONTEXT_NOTIFICATION_FRAGMENT is
            // removed.
            if (manager.state == ContextNotificationManager.DisplayState.DISPLAYING) {
                showConnectionLostNotification(false)
                return
            }
            showConnectionNotification()
        }
    }

    override fun onStart() {
        super.onStart()

        if (isConnectivityMonitored) {
            // The receiver is paired with onStop, so broadcasts are handled only between onStart
            // and onStop.
            LocalBroadcastManager.getInstance(this).registerReceiver(connectivityReceiver,
                IntentFilter("com.zaltelor.mobile.CS_CONNECTION_CHANGED_ACTION"))
            bindService(Intent(this, ConnectionService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    override fun onStop() {
        super.onStop()

        if (isConnectivityMonitored) {
            // Unbinds only if the connection callback ran. The flag is reset here because Android
            // does not call onServiceDisconnected for an explicit unbind.
            if (serviceBound) {
                unbindService(serviceConnection)
                serviceBound = false
            }
            LocalBroadcastManager.getInstance(this).unregisterReceiver(connectivityReceiver)
        }
    }

    override fun isConnectedOrNotRequired(): Boolean {
        // With monitoring off this is always true. Otherwise the status is refreshed through the
        // service and checked against allowedConnectionStatuses.
        return if (isConnectivityMonitored) allowedConnectionStatuses.contains(connectionStatus) else true
    }

    /**
     * Sets the color of the activities status bar
     *
     * @param statusBarColor colour to set status bar background
     */
    protected fun setStatusBarColor(@ColorRes statusBarColor: Int) {
        // statusBarColor takes effect only while system bar backgrounds are drawn and translucent
        // status is off, so both flags are set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = ContextCompat.getColor(this, statusBarColor)
    }

    /**
     * Hook called after notifications are shown or dismissed through this class; the base does
     * nothing.
     */
    protected open fun onNotificationCleared() = Unit

    /**
     * When true, the notifications shown here get top padding.
     */
    protected open val isNotificationDismissible: Boolean
        get() = false

    protected fun applyStatusBarColor(@ColorRes defaultColour: Int,
                                      @ColorRes notificationColour: Int) {
        applyStatusBarColorIfPresent(defaultColour)
    }

    protected fun applyStatusBarColorIfPresent(@ColorRes statusBarColorResId: Int) {
        // The lookup is made once; a layout without status_bar_background gives null and leaves
        // the status bar colour unchanged.
        if (statusBarBackground != null) setStatusBarColor(statusBarColorResId)
    }

    /**
     * Shows the provided context notification in the activity's notification container,
     * if the activity has one.
     *
     * @param model   notification to be displayed
     */
    protected fun showContextNotification2(
        model: ContextNotificationModel?
    ) {
        // Does nothing without a container, or once the activity is finishing or destroyed, so no
        // fragment transaction runs on a closing activity.
        notificationId?.let { notificationId ->
            if (isFinishing || isDestroyed) return

            model?.let {
                // A null model is passed through unchanged; the padding is set on the caller's
                // model object itself.
                if (isNotificationDismissible) it.setHasTopPadding(true)
            }

            ContextNotificationDisplayer.getInstance().run {
                // Uses the same tag as the connection notification, so a fragment added here
                // blocks showConnectionLostNotification's null check and is removed by
                // showConnectionNotification.
                showOrReplace(model, supportFragmentManager, notificationId, CONTEXT_NOTIFICATION_FRAGMENT, null,
                    true)
            }

            onNotificationDisplayed(model)
        }
    }

    /**
     * The fragment added under FULLSCREEN_NOTIFICATION is the one fullscreenNotificationFragment
     * returns later.
     */
    protected open fun showContextNotification(model: ContextNotificationModel?) {
        fullscreenNotificationId?.let {
            if (isFinishing || isDestroyed) return

            ContextNotificationDisplayer.getInstance().run {
                showOrReplace(model, supportFragmentManager, it, FULLSCREEN_NOTIFICATION, null, true)
            }

            onNotificationDisplayed(model)
        }
    }

    protected fun onNotificationDisplayed(model: ContextNotificationModel?) {
        onNotificationCleared()
    }

    /**
     * Interface implementation for ContextNotificationFragment listening on outside touches
     *
     * @param contextNotificationFragment notification fragment reporting outside touch
     */
    override fun onOutsideTouched(contextNotificationFragment: ContextNotificationFragment) {
        // Uses isDismissOnBack as the rule, so a model dismissible by back is also dismissed by a
        // touch outside it.
        if (contextNotificationFragment.model.isDismissOnBack) dismissNotification(contextNotificationFragment)
    }

    /**
     * Interface implementation for ContextNotificationFragment listening on notification content
     * being tapped.
     *
     * @param contextNotificationFragment notification fragment reporting content tap
     */
    override fun onContentTapped(contextNotificationFragment: ContextNotificationFragment) {
        // The connection notification is built with setDismissOnTouch(true), so a tap on it both
        // removes the fragment and calls the manager's hide.
        if (contextNotificationFragment.model.isDismissOnTouch) dismissNotification(contextNotificationFragment)
        // hide the connection status notification
        if (contextNotificationFragment.model.contextId == CONNECTION_NOTIFICATION_ID) ContextNotificationManager.getInstance()
            .hide()
    }

    /**
     * Interface implementation for ContextNotificationFragment listening on notification primary
     * action.
     *
     * @param contextNotificationFragment notification fragment reporting primary action execution
     */
    override fun onPrimaryAction(contextNotificationFragment: ContextNotificationFragment) {
        // Primary and secondary actions always dismiss, whatever flags the model has.
        dismissNotification(contextNotificationFragment)
    }

    /**
     * Interface implementation for ContextNotificationFragment listening on notification secondary
     * action.
     *
     * @param contextNotificationFragment notification fragment reporting secondary action execution
     */
    override fun onSecondaryAction(contextNotificationFragment: ContextNotificationFragment) {
        dismissNotification(contextNotificationFragment)
    }

    /**
     * Interface implementation for ContextNotificationFragment listening on notification dismiss
     */
    override fun onDismissClicked(contextNotificationFragment: ContextNotificationFragment) {
        // Always removes the fragment; for CONNECTION_NOTIFICATION_ID it also hides the manager,
        // the same as a content tap.
        dismissNotification(contextNotificationFragment)
        // hide the connection status notification
        if (contextNotificationFragment.model.contextId == CONNECTION_NOTIFICATION_ID) ContextNotificationManager.getInstance()
            .hide()
    }

    /**
     * Despite its name, this shows nothing: it only removes whatever fragment is under
     * CONTEXT_NOTIFICATION_FRAGMENT.
     */
    protected fun showConnectionNotification() {
        (supportFragmentManager.findFragmentByTag(CONTEXT_NOTIFICATION_FRAGMENT) as ContextNotificationFragment?)?.let {
            dismissNotification(it)
        }
    }

    /**
     * isDisplaySuppressed is true when called from the receiver and false when called from
     * onResume.
     */
    protected fun showConnectionLostNotification(isDisplaySuppressed: Boolean) {

        notificationId?.let { notificationId ->
            val fragmentManager = supportFragmentManager
            val fragment =
                fragmentManager.findFragmentByTag(CONTEXT_NOTIFICATION_FRAGMENT) as ContextNotificationFragment?

            if (fragment == null && !isFinishing && !isDestroyed) {

                // The model carries CONNECTION_NOTIFICATION_ID so that the tap and dismiss
                // handlers can recognise it.
                val notification =
                    ContextNotificationModel.ContextNotificationModelBuilder().apply {
                        setContextId(CONNECTION_NOTIFICATION_ID)
                        setLayoutId(R.layout.context_notification_error)
                        setMessageResId(R.string.connection_lost_message)
                        setDismissTextResId(R.string.dismiss_button)
                        setDismissOnTouch(true)
                        setHasTopPadding(isNotificationDismissible)
                    }.build()

                // The show is posted to the current thread's looper rather than run now, so
                // onNotificationDisplayed below runs before the fragment is added.
                Handler().post(ContextNotificationRunnable(notification, fragmentManager, notificationId, isDisplaySuppressed))
                onNotificationDisplayed(notification)
            }
        }
    }

    /**
     * Returns false without side effects for null. Otherwise it removes the fragment, calls
     * onNotificationCleared through onNotificationShown, and returns true.
     */
    protected fun dismissNotification(fragment: ContextNotificationFragment?): Boolean {
        fragment ?: return false
        ContextNotificationDisplayer.getInstance().removeFragment(fragment, supportFragmentManager)
        onNotificationShown(fragment.model)

        return true
    }

    protected fun onNotificationShown(model: ContextNotificationModel?) = onNotificationCleared()

    protected fun navigateToHomeAndFinish() {
        // The user session is finished (not as a forced, invalid-token logout) before home is
        // started with a cleared task, so nothing from the old scope survives.
        scopeManager.finishUserSession(false)
        activityNavigator.navigateToHome(this, null, Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
        finish()
    }

    /**
     * Setting false without unbinding makes onStop skip unbindService.
     */
    protected fun setServiceBound(serviceBound: Boolean) {
        this.serviceBound = serviceBound
    }

    /**
     * FLAG_SECURE blocks screenshots and blanks the recents thumbnail; clearing it restores both.
     * This is called from onResume and as a ToggleListener.
     */
    override fun onToggled(isHidden: Boolean) {
        if (isHidden) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    fun isAppHidden(): Boolean {
        return appHidden
    }

    fun setAppHidden(appHidden: Boolean) {
        this.appHidden = appHidden
    }

    companion object {
        /**
         * Internal so that ContextNotificationRunnable, which is outside the class, uses the same
         * tag.
         */
        internal const val CONTEXT_NOTIFICATION_FRAGMENT = "BaseActivity.CONTEXT_NOTIFICATION_FRAGMENT"
        private const val FULLSCREEN_NOTIFICATION = "FullscreenNotification"
        /**
         * The contextId that marks the notification built in showConnectionLostNotification.
         */
        private const val CONNECTION_NOTIFICATION_ID = 1005
    }

    private fun finishAfterBiometrics() = navigateToHomeAndFinish()
}

/**
 * Captures the model, the FragmentManager and the flags at post time, so the show uses the manager
 * that was current when it was scheduled.
 */
private class ContextNotificationRunnable(
    private val model: ContextNotificationModel,
    private val fragmentManager: FragmentManager,
    private val id: Int,
    private val isDisplaySuppressed: Boolean
) : Runnable {
    override fun run() {
        // Calls show, not showOrReplace, and passes the caller's suppression flag through.
        ContextNotificationDisplayer.getInstance().show(model, fragmentManager, id,
            BaseActivity.CONTEXT_NOTIFICATION_FRAGMENT, isDisplaySuppressed)
    }
}
