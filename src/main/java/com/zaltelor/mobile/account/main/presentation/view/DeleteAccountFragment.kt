/*
 * Shows the account-deletion screen and connects a confirmation checkbox and primary button to
 * DeleteAccountViewModel. Dependencies are injected in onAttach, and the view model is resolved
 * through the injected factory on first access. onViewCreated subscribes to two streams: viewData
 * sets the controls' enabled, loading and visibility state, while one-shot events either restart
 * the main activity in a cleared task or show an error dialog. Every resume reports openDelete to
 * analytics.
 */
package com.zaltelor.mobile.account.main.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.ActivityNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.account.R
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.main.presentation.view.event.DeleteAccountViewData
import com.zaltelor.mobile.account.main.presentation.view.event.StatusIdle
import com.zaltelor.mobile.account.main.presentation.view.event.StatusReady
import com.zaltelor.mobile.account.main.presentation.view.event.ViewStatus
import com.zaltelor.mobile.account.main.presentation.viewmodel.DeleteAccountViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import com.zaltelor.mobile.design.animation.ignoreTopPaddingForStatusBar
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_account_delete.*

class DeleteAccountFragment : BaseFragment(), FullscreenConfigProvider {

    // The factory lambda only runs when the view model is first accessed, so factory must already
    // be injected by then.
    private val viewModel: DeleteAccountViewModel by viewModels {
        factory
    }

    override val layoutResource = R.layout.fragment_account_delete

    @Inject
    internal lateinit var sectionAnalytics: SectionAnalytics

    @Inject
    internal lateinit var factory: ViewModelFactory<DeleteAccountViewModel>

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets sectionAnalytics and factory before any later
        // lifecycle callback can read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first display, so returning to this screen reports it
        // again.
        sectionAnalytics.openDelete()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.addTopPaddingForStatusBar()
        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        contentView.ignoreTopPaddingForStatusBar()
        viewModel.viewData.observeWithOwner(this) { viewData ->
            onViewData(viewData)
        }
        viewModel.events.observeWithOwner(this) { event -> onEvent(event) }
        // Ticking the box only asks the view model to recompute CTA state; the button's enabled
        // flag comes back through viewData rather than being set here.
        confirmationCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateCtaState(isChecked)
        }
        // This is the only place deletion is started; its outcome arrives as a ViewStatus event
        // handled in onEvent.
        primaryButton
            .setOnClickListener { viewModel.deleteAccount() }
    }

    // Applies a whole viewData snapshot, so every control field is rewritten on each emission.
    private fun onViewData(viewData: DeleteAccountViewData) {
        confirmationCheckBox
            .isEnabled = viewData.checkBoxIsEnabled
        primaryButton
            .isEnabled = viewData.ctaIsEnabled
        primaryButton
            .setLoading(viewData.ctaIsLoading)
        primaryButtonLayout
            .setVisibleOrGone(viewData.ctaIsVisible)
    }

    private fun onEvent(event: Event<ViewStatus>) {
        // A null result or any status other than the two below falls into else and does nothing.
        when (event.getContentIfNotHandled()) {
            // NEW_TASK with CLEAR_TASK replaces the current task with the main activity, so Back
            // cannot return to this screen after deletion.
            StatusReady -> findNavController().navigate(
                R.id.navigation_main_activity,
                null,
                null,
                ActivityNavigatorExtras(flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            // StatusIdle is handled as a failed deletion and only shows the dialog; control state
            // still comes from viewData.
            StatusIdle -> showDeleteErrorDialog()
            else -> { /* Ignore other statuses */
            }
        }
    }

    private fun showDeleteErrorDialog() {
        // With no attached context the dialog is skipped; the positive button has a null listener,
        // so it only dismisses.
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(R.string.delete_account_dialog_error_title)
                .setMessage(R.string.delete_account_dialog_error_message)
                .setPositiveButton(R.string.delete_account_dialog_error_positive_button, null)
                .show()
        }
    }
}
