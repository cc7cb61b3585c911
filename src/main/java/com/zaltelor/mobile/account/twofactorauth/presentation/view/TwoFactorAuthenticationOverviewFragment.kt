/*
 * Shows the user's current two-factor setup and lets them turn it off. Dagger fills the fields in
 * onAttach, and onViewCreated binds the toolbar and content layout, obtains the view model and
 * routes its status events into onEvent before calling start(). Enabled statuses reveal the active
 * method row and wire the disable button to a confirmation dialog, or close the screen. Disabled
 * statuses either open the options screen or show a failure dialog. The disable request is sent
 * only from a dialog's positive button, in showDialog.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.account.R
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.twofactorauth.model.ChannelType
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.TwoFactorStatus
import com.zaltelor.mobile.account.twofactorauth.viewmodel.TwoFactorAuthSetupViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import com.zaltelor.mobile.design.animation.ignoreTopPaddingForStatusBar
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.design.cells.CSCellTitleDetail
import com.zaltelor.mobile.design.common.ContentStateLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class TwoFactorAuthenticationOverviewFragment : BaseFragment(), FullscreenConfigProvider {
    override val layoutResource: Int = R.layout.fragment_two_factor_authentication_overview

    @Inject
    lateinit var vmFactory: ViewModelFactory<TwoFactorAuthSetupViewModel>
    @Inject
    lateinit var sectionAnalytics: SectionAnalytics

    lateinit var viewModel: TwoFactorAuthSetupViewModel

    /**
     * Injection precedes super.onAttach so that vmFactory and sectionAnalytics are ready before
     * the view is created or resumed.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        sectionAnalytics.openTwoFactorOverview()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
        toolbar.addTopPaddingForStatusBar()
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        val contentStateLayout: ContentStateLayout = requireView().findViewById(R.id.contentView)
        contentStateLayout.ignoreTopPaddingForStatusBar()

        viewModel = ViewModelProviders.of(this, vmFactory).get(TwoFactorAuthSetupViewModel::class.java)

        // The observers are attached before start() so that the first status it emits is handled.
        with(viewModel) {
            contentStateLayout.observe(viewData, viewLifecycleOwner)
            setupEvents.observeWithOwner(viewLifecycleOwner) { onEvent(it) }
            start()
        }
    }

    /**
     * EnabledWithHint updates this screen in place, while Active leaves it by navigating up.
     */
    private fun handleChange(event: TwoFactorStatus.Enabled) {
        when (event) {
            is TwoFactorStatus.Enabled.EnabledWithHint -> {
                // Only the row for the reported channel is made visible; any other channel type
                // leaves both rows as the layout defines them.
                when (event.type) {
                    ChannelType.SM -> requireView().findViewById<ViewGroup>(R.id.methodText).visibility = View.VISIBLE
                    ChannelType.APP -> requireView().findViewById<ViewGroup>(R.id.methodApp).visibility = View.VISIBLE
                    else -> Unit
                }

                // The hint is always written to the methodText cell, whatever channel type was
                // reported.
                requireView().findViewById<CSCellTitleDetail>(R.id.methodText).setDescription(event.hint)
                // The button does not disable anything itself; it only opens the confirmation
                // dialog, whose positive button makes the request.
                requireView().findViewById<CSPrimaryButton>(R.id.disable).setOnClickListener {
                    showDialog(
                        R.string.two_factor_authentication_disable_confirmation_title,
                        R.string.two_factor_authentication_disable_confirmation_message,
                        R.string.two_factor_authentication_disable_confirmation_positive_button
                    )
                }
            }

            is TwoFactorStatus.Enabled.Active -> findNavController().navigateUp()
        }
    }

    /**
     * Only Unenrolled and Locked are acted on; any other Disabled value is ignored.
     */
    private fun handleAction(action: TwoFactorStatus.Disabled) {
        if (action == TwoFactorStatus.Disabled.Unenrolled) {
            findNavController().navigate(R.id.navigation_account_2fa_options_action)
        } else if (action == TwoFactorStatus.Disabled.Locked) {
            showDialog(
                R.string.two_factor_authentication_disable_failure_title,
                R.string.two_factor_authentication_disable_failure_message,
                R.string.two_factor_authentication_disable_failure_positive_button
            )
        }
    }

    /**
     * A null here means the event was already consumed, for example when it is re-delivered to a
     * recreated view, so nothing is repeated.
     */
    private fun onEvent(event: Event<TwoFactorStatus>) {
        when (val status = event.getContentIfNotHandled()) {
            is TwoFactorStatus.Enabled -> handleChange(status)
            is TwoFactorStatus.Disabled -> handleAction(status)
            null -> Unit
        }
    }

    /**
     * Both the confirmation and the failure dialog use this builder, so the positive button calls
     * disableTwoFactorAuth in both; cancel passes no listener and only closes the dialog.
     */
    private fun showDialog(title: Int, message: Int, positiveButton: Int) {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(positiveButton) { _, _ -> viewModel.disableTwoFactorAuth() }
            setNegativeButton(R.string.cancel, null)
        }.show()
    }
}
