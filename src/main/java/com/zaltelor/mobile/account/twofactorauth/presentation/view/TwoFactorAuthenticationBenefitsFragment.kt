/*
 * Shows the two-factor authentication benefits screen and routes the user onward based on events
 * from TwoFactorStartViewModel. Dependencies are injected in onAttach. onViewCreated then sets up
 * the toolbar and content layout, obtains the view model, binds its view data to the
 * ContentStateLayout, subscribes to outcome events and calls start. Pending outcomes and a Done
 * result navigate to other destinations. Cancelled instead wires the primary button to
 * checkProfileAndSelect and makes the content visible. The content layout's two error actions
 * either retry that check or open an email intent.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.id as ViewIds
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.Outcome
import com.zaltelor.mobile.account.twofactorauth.viewmodel.TwoFactorStartViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import com.zaltelor.mobile.design.animation.ignoreTopPaddingForStatusBar
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.design.common.ContentStateLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class TwoFactorAuthenticationBenefitsFragment : BaseFragment(), FullscreenConfigProvider {
    @Inject
    lateinit var intentUtils: IntentFactory

    @Inject
    lateinit var vmFactory: ViewModelFactory<TwoFactorStartViewModel>

    @Inject
    lateinit var sectionAnalytics: SectionAnalytics

    lateinit var viewModel: TwoFactorStartViewModel

    override val layoutResource: Int = LayoutIds.fragment_two_factor_authentication_benefits

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so returning to this screen logs the benefits view again.
        sectionAnalytics.openTwoFactorBenefits()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(ViewIds.toolbar).apply {
            addTopPaddingForStatusBar()
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        requireView().findViewById<ContentStateLayout>(ViewIds.contentView).also { it.ignoreTopPaddingForStatusBar() }

        // This must precede the observers, start and error actions below, all of which read
        // viewModel.
        viewModel = ViewModelProviders.of(this, vmFactory).get(TwoFactorStartViewModel::class.java)

        requireView().findViewById<ContentStateLayout>(ViewIds.contentView).observe(viewModel.getViewData(), viewLifecycleOwner)
        viewModel.getSelectionState().observeWithOwner(viewLifecycleOwner) {
            onEvent(it)
        }
        // start is called only after both subscriptions are registered.
        viewModel.start()
        setupErrorActions()
    }

    private fun onEvent(state: Event<Outcome>) {
        // A null content is ignored and triggers no navigation.
        when (val content = state.getContentIfNotHandled()) {
            is Outcome.Finished -> navigateFromState(content)
            is Outcome.Pending -> navigateFromAction(content)
            null -> Unit
        }
    }

    private fun navigateFromAction(action: Outcome.Pending) {
        when (action) {
            Outcome.Pending.Waiting -> findNavController()
                .navigate(ViewIds.navigation_account_2fa_options)
            Outcome.Pending.Started -> findNavController()
                .navigate(ViewIds.navigation_account_verify_email)
        }
    }

    private fun navigateFromState(finished: Outcome.Finished) {
        when (finished) {
            is Outcome.Finished.Done ->
                findNavController()
                    .navigate(ViewIds.navigation_account_2fa_overview_action)
            Outcome.Finished.Cancelled -> {
                // The button listener is set only on Cancelled, so before that outcome this
                // fragment gives the primary button no listener.
                requireView().findViewById<CSPrimaryButton>(ViewIds.primaryButton).setOnClickListener {
                    viewModel.checkProfileAndSelect()
                }
                requireView().findViewById<ContentStateLayout>(ViewIds.contentView).visibility = View.VISIBLE
            }
        }
    }

    private fun setupErrorActions() {
        // The first lambda retries the profile check through the view model; the second opens an
        // email intent built by IntentFactory.
        requireView().findViewById<ContentStateLayout>(ViewIds.contentView).setClickListeners(
            {
                viewModel.checkProfileAndSelect()
            },
            {
                startActivity(intentUtils.createEmailIntent(requireContext()))
            }
        )
    }
}
