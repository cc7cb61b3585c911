/*
 * Lets the user choose an authenticator app or text messages as the second sign-in factor, then
 * routes them to the next setup screen. Dagger fills the injected fields in onAttach, and
 * onViewCreated wires the toolbar, obtains the view model and subscribes to its view data and
 * enable-state events before calling start(). Tapping a method cell gives the content layout that
 * enable action and an email-app callback, then asks the view model to enable that method. The
 * resulting events pass through onEvent, which navigates to email verification, app verification
 * or a destination carried by the event.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.account.R
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.EmailVerification
import com.zaltelor.mobile.account.twofactorauth.viewmodel.EnableTwoFactorViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import com.zaltelor.mobile.design.animation.ignoreTopPaddingForStatusBar
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.cells.CSCellTitleDescription
import com.zaltelor.mobile.design.common.ContentStateLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class TwoFactorAuthenticationOptionsFragment : BaseFragment(), FullscreenConfigProvider {
    override val layoutResource: Int = R.layout.fragment_two_factor_authentication_options

    @Inject
    lateinit var intentUtils: IntentFactory

    @Inject
    lateinit var vmFactory: ViewModelFactory<EnableTwoFactorViewModel>
    @Inject
    lateinit var sectionAnalytics: SectionAnalytics

    lateinit var viewModel: EnableTwoFactorViewModel

    /**
     * Injection runs before super.onAttach so that the factory and analytics fields are set before
     * onViewCreated or onResume use them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Runs on every resume, so returning from a later screen logs the options view again.
     */
    override fun onResume() {
        super.onResume()
        sectionAnalytics.openTwoFactorOptions()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
        toolbar.addTopPaddingForStatusBar()
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        val contentStateLayout: ContentStateLayout = requireView().findViewById(R.id.contentView)
        contentStateLayout.ignoreTopPaddingForStatusBar()
        // Scoped to this fragment, so the same view model instance is returned after a
        // configuration change and the factory is used only the first time.
        viewModel = ViewModelProviders.of(this, vmFactory).get(EnableTwoFactorViewModel::class.java)

        // start() comes after both observers are attached, so the first view data and events it
        // produces already have a subscriber.
        with(viewModel) {
            contentStateLayout.observe(getViewData(), viewLifecycleOwner)
            getEnableState().observeWithOwner(viewLifecycleOwner) { onEvent(it) }
            start()
            bindMethodClicks()
        }
    }

    /**
     * Each handler passes the same enable call twice: once to the content layout, to be run again
     * from its click listeners, and once directly to start enabling now.
     */
    private fun bindMethodClicks() {
        requireView().findViewById<CSCellTitleDescription>(R.id.methodApp).setOnClickListener {
            showContentWithAction(viewModel::enableApp2FA)
            viewModel.enableApp2FA()
        }

        requireView().findViewById<CSCellTitleDescription>(R.id.methodText).setOnClickListener {
            showContentWithAction(viewModel::enableText2FA)
            viewModel.enableText2FA()
        }
    }

    /**
     * getContentIfNotHandled yields the payload only the first time, so a re-delivered event after
     * a view recreation falls to the null branch and does not navigate again.
     */
    private fun onEvent(event: Event<EmailVerification>) {
        when (val event = event.getContentIfNotHandled()) {
            is EmailVerification.EmailVerificationState.Verified -> findNavController().navigate(event.destination)
            is EmailVerification.AppSetup -> findNavController().navigate(
                R.id.navigation_account_verify_app,
                VerifyAppFragmentArgs(event.state, event.qrcodeImage, event.qrcodeUri, event.secretValue).toBundle()
            )

            EmailVerification.EmailVerificationState.Unverified ->
                findNavController().navigate(R.id.navigation_account_verify_email)
            null -> Unit
        }
    }

    /**
     * The second listener opens an email app through the injected intent factory, using the
     * fragment's current context at click time.
     */
    private fun showContentWithAction(action: () -> Unit) {
        with(requireView().findViewById<ContentStateLayout>(R.id.contentView)) {
            setClickListeners(action, {
                val context = requireContext()
                startActivity(intentUtils.createEmailIntent(context))
            })
        }
    }
}
