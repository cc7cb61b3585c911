/*
 * Shows the push notification preferences section of the account screen. After the view is
 * created, the presenter's dialog stream feeds onEvent. An IdleSignal opens a dialog whose
 * positive button sends the user to the system notification settings for this app. Every other
 * signal, or a null event content, is ignored. The presenter is lazily obtained from the injected
 * factory.
 */
package com.zaltelor.mobile.account.main.presentation.view

import androidx.appcompat.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.zaltelor.mobile.account.R
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.main.presentation.view.event.SignalEvent
import com.zaltelor.mobile.account.main.presentation.viewmodel.NotificationsPresenter
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import javax.inject.Inject

class PushNotificationsSectionFragment :
    SectionFragment<NotificationsPresenter>(), FullscreenConfigProvider {

    @Inject
    internal lateinit var factory: ViewModelFactory<NotificationsPresenter>

    private val viewModel by lazy {
        obtainViewModel(factory, NotificationsPresenter::class.java)
    }
    override val trackingAction: (SectionAnalytics) -> Unit = { it.openPushPreferences() }
    override val presenter: NotificationsPresenter
        get() = viewModel

    /**
     * This does nothing when the fragment has no activity, so startActivity below runs only while
     * the fragment is attached.
     */
    private fun openNotificationSettings() {
        activity?.let {
            // Extras for older and newer system settings screens
            val intent = Intent().apply {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra("app_package", it.packageName)
                // The uid is read from the host's applicationInfo, next to its package name.
                putExtra("app_uid", it.applicationInfo.uid)
                putExtra(Settings.EXTRA_APP_PACKAGE, it.packageName)
            }

            startActivity(intent)
        }
    }

    private fun showNotificationsDialog() {
        context?.let {
            AlertDialog.Builder(it).apply {
                setTitle(R.string.push_notifications_dialog_notifications_setting_title)
                setMessage(R.string.push_notifications_dialog_notifications_setting_description)
                // The click listener ignores its dialog and button arguments and only opens the
                // settings screen.
                setPositiveButton(R.string.push_notifications_dialog_notifications_setting_positive_button) { _, _ ->
                    openNotificationSettings()
                }
                // The negative button uses the platform "no" string, and its null listener just
                // dismisses the dialog.
                setNegativeButton(android.R.string.no, null)
            }.show()
        }
    }

    private fun onEvent(event: Event<SignalEvent>) {
        // The else branch covers every SignalEvent other than IdleSignal, as well as a null
        // content from getContentIfNotHandled.
        when (event.getContentIfNotHandled()) {
            is SignalEvent.IdleSignal -> showNotificationsDialog()
            else -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observe Dialog Event
        presenter.dialog.observeWithOwner(this, ::onEvent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
