/*
 * Plugs the email-notifications section into SectionFragment with a lazily obtained
 * EmailNotificationsViewModel as presenter and SectionAnalytics.openEmailPreferences as tracking
 * action. After the base finishes its view setup, the fragment also subscribes to the presenter's
 * dialog events. An event carrying LoadingState.Loading opens an informational dialog about the
 * notification setting, and every other state is ignored.
 */
package com.zaltelor.mobile.account.main.presentation.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zaltelor.mobile.account.R
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.main.presentation.view.event.LoadingState
import com.zaltelor.mobile.account.main.presentation.viewmodel.EmailNotificationsViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import javax.inject.Inject

class EmailNotificationsSectionFragment : SectionFragment<EmailNotificationsViewModel>(), FullscreenConfigProvider {
    @Inject
    lateinit var factory: ViewModelFactory<EmailNotificationsViewModel>

    // Created lazily so the injected factory is available by first access
    private val sectionViewModel: EmailNotificationsViewModel by lazy {
        obtainViewModel(factory, EmailNotificationsViewModel::class.java)
    }

    override val presenter: EmailNotificationsViewModel
        get() = sectionViewModel

    override val trackingAction: SectionAnalytics.() -> Unit = SectionAnalytics::openEmailPreferences

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribing after super.onViewCreated lets the base's view setup run first; this
        // presenter read creates the view model if it does not exist yet.
        presenter.getDialogEvents().observeWithOwner(this) { onEvent(it) }
    }

    private fun showNotificationsSettingDialog() {
        // Skipped when no context is attached; the positive button has no listener and only
        // dismisses.
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(R.string.email_notifications_dialog_notifications_setting_title)
                .setMessage(R.string.email_notifications_dialog_notifications_setting_description)
                .setPositiveButton(R.string.email_notifications_dialog_notifications_setting_positive_button, null)
                .show()
        }
    }

    private fun onEvent(event: Event<LoadingState>) {
        // Only LoadingState.Loading opens the dialog; a null content or any other state reaches
        // else and does nothing.
        when (event.getContentIfNotHandled()) {
            is LoadingState.Loading -> showNotificationsSettingDialog()
            else -> { /* Ignore other states */
            }
        }
    }
}
