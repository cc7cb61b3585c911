/*
 * Shows the privacy section of the account screen and reacts to the presenter's dialog events. The
 * presenter is a view model built lazily from the injected factory, so injection must happen
 * before the presenter is first read. After the view is created, each DialogEvent from dialogState
 * goes through onEvent. Message events open a simple alert, and action events open a privacy or
 * terms web document through the injected use case. trackingAction calls openPrivacy on the
 * SectionAnalytics it is given.
 */
package com.zaltelor.mobile.account.main.presentation.view

import androidx.appcompat.app.AlertDialog
import android.os.Bundle
import android.view.View
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.main.presentation.view.event.DialogEvent
import com.zaltelor.mobile.account.main.presentation.viewmodel.PrivacySectionPresenter
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.privacy.usecase.OpenPrivacyWebDocumentUseCase
import javax.inject.Inject

class PrivacySectionFragment :
    SectionFragment<PrivacySectionPresenter>(), FullscreenConfigProvider {

    @Inject
    internal lateinit var factory: ViewModelFactory<PrivacySectionPresenter>

    /**
     * The lazy call reads factory only on first access. Reading presenter before injection throws
     * UninitializedPropertyAccessException, because factory is lateinit.
     */
    private val viewModel by lazy { obtainViewModel(factory, PrivacySectionPresenter::class.java) }

    @Inject
    lateinit var openPrivacyWebDocumentUseCase: OpenPrivacyWebDocumentUseCase

    override val trackingAction: (SectionAnalytics) -> Unit = { it.openPrivacy() }
    override val presenter: PrivacySectionPresenter
        get() = viewModel

    /**
     * This does nothing while the fragment has no context. The positive button gets no listener,
     * so clicking it only dismisses the dialog. Null title, message or label values are passed
     * through unchanged.
     */
    private fun showDialog(title: String?, message: String?, positiveLabel: String?) {
        context?.let {
            AlertDialog.Builder(it).apply {
                setTitle(title)
                setMessage(message)
                setPositiveButton(positiveLabel, null)
            }.show()
        }
    }

    private fun onEvent(event: Event<DialogEvent>) {
        // All three message events become the same kind of dialog and differ only in their text.
        // The action branches call requireActivity, which throws IllegalStateException when the
        // fragment is not attached to an activity.
        when (val dialogEvent = event.getContentIfNotHandled()) {
            // show dialog messages
            is DialogEvent.DialogMessage.ShowEmailNotVerifiedDialog -> showDialog(
                title = dialogEvent.title,
                message = dialogEvent.message,
                positiveLabel = dialogEvent.positiveLabel
            )
            is DialogEvent.DialogMessage.ShowConfirmationDialog -> showDialog(
                title = dialogEvent.title,
                message = dialogEvent.message,
                positiveLabel = dialogEvent.positiveLabel
            )
            is DialogEvent.DialogMessage.ShowErrorDialog -> showDialog(
                title = dialogEvent.title,
                message = dialogEvent.message,
                positiveLabel = dialogEvent.positiveLabel
            )

            // UI Action events
            DialogEvent.DialogAction.ConfirmAction -> {
                // The use case is invoked as a function with the host activity.
                openPrivacyWebDocumentUseCase(requireActivity())
            }
            // Cancelling (the terms row) opens the terms and conditions.
            DialogEvent.DialogAction.CancelAction -> {
                openPrivacyWebDocumentUseCase.openTerms(requireActivity())
            }
            // A null content from getContentIfNotHandled is ignored, so nothing is shown or
            // opened.
            null -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observe Dialog Event
        presenter.dialogState.observeWithOwner(this, ::onEvent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
