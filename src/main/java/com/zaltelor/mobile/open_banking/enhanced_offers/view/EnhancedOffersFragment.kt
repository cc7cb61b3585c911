/*
 * Shows a screen where the user opts in or out of enhanced offers for one provider and then logs
 * in to that provider's bank. The provider name and id arrive as navigation arguments: the name
 * labels the login button, and the id goes to the view model once the view is set up. Taps are
 * forwarded to the view model through onAccept, onDecline and submit. The view model answers with
 * ViewEvent objects on one observed stream, which onEvent turns into enabling, unchecking,
 * loading, error or URL-launch calls. Injection in onAttach has to run before the view model is
 * first read, because the factory lambda reads the lateinit factory.
 */
package com.zaltelor.mobile.open_banking.enhanced_offers.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.design.cells.CSCellRadioTitle
import com.zaltelor.mobile.openbanking.R
import com.zaltelor.mobile.openbanking.enhancedoffers.EnhancedOffersViewModel
import com.zaltelor.mobile.open_banking.enhanced_offers.view.events.EnableLoginButton
import com.zaltelor.mobile.open_banking.enhanced_offers.view.events.ShowGenericError
import com.zaltelor.mobile.open_banking.enhanced_offers.view.events.UncheckDisableButton
import com.zaltelor.mobile.open_banking.enhanced_offers.view.events.LaunchInitiateUrl
import com.zaltelor.mobile.open_banking.enhanced_offers.view.events.UncheckEnableButton
import com.zaltelor.mobile.open_banking.enhanced_offers.view.events.ShowLoadingIndicator
import com.zaltelor.mobile.open_banking.enhanced_offers.view.events.ViewEvent
import com.google.android.material.snackbar.Snackbar

import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class EnhancedOffersFragment : BaseFragment(), FullscreenConfigProvider {

    @Inject
    lateinit var factory: ViewModelFactory<EnhancedOffersViewModel>

    /**
     * Created lazily on first access and scoped to this fragment, not to the activity, through
     * ownerProducer.
     */
    private val viewModel: EnhancedOffersViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { factory }
    )

    override val fullscreenConfiguration: FullscreenConfig = FullscreenConfigProvider.presets.defaultConfig

    override val layoutResource: Int = R.layout.fragment_enhanced_offers

    /**
     * Read from the fragment's arguments Bundle through EnhancedOffersFragmentArgs.fromBundle,
     * which throws if either argument is missing.
     */
    private val args: EnhancedOffersFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        // Sets the factory before anything can touch viewModel; reading it earlier would throw for
        // an uninitialized lateinit property.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Labels, disables and wires the login button before any view-model event can re-enable
        // it.
        showLoginCta(args.providerName)
        setupOptInButtons()

        // Every Event the view model posts is routed through onEvent.
        viewModel.getState().observeWithOwner(this, ::onEvent)

        viewModel.updateProviderId(args.providerId)
    }

    private fun onEvent(event: Event<out ViewEvent>) {
        // Content that is null or not one of the listed event types reaches the else branch and is
        // ignored.
        when (val content = event.getContentIfNotHandled()) {
            is LaunchInitiateUrl -> openUrl(content.url)
            is ShowLoadingIndicator -> setLoginButtonLoading(content.show)
            is ShowGenericError -> showGenericError()
            is EnableLoginButton -> enableLoginButton()
            is UncheckEnableButton -> uncheckEnableButton()
            is UncheckDisableButton -> uncheckDisableButton()
            else -> Unit
        }
    }

    private fun openUrl(url: String) {
        // Clears the spinner before leaving the app, so the button is not still loading when the
        // user comes back.
        setLoginButtonLoading(false)
        // Hands the URL to any app that handles ACTION_VIEW. startActivity throws
        // ActivityNotFoundException if no app can.
        Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .apply { startActivity(this) }
    }

    private fun enableLoginButton() {
        // This is the only place that enables the button. showLoginCta disables it once, at setup.
        requireView().findViewById<CSPrimaryButton>(R.id.loginToBankCta).apply {
            this.isEnabled = true
        }
    }

    private fun uncheckEnableButton() {
        // Lets the view model clear the opt-in choice, for example after the user picks opt-out.
        requireView().findViewById<CSCellRadioTitle>(R.id.enableEnhancedOffersButton).apply {
            setChecked(false)
        }
    }

    private fun uncheckDisableButton() {
        // The counterpart for the opt-out choice, triggered by UncheckDisableButton.
        requireView().findViewById<CSCellRadioTitle>(R.id.disableEnhancedOffersButton).apply {
            setChecked(false)
        }
    }

    /**
     * The button starts disabled and is only enabled again when an EnableLoginButton event arrives.
     */
    private fun showLoginCta(providerName: String) {
        requireView().findViewById<CSPrimaryButton>(R.id.loginToBankCta).apply {
            // The provider name fills the argument of the login_cta_text format string.
            setText(getString(R.string.login_cta_text, providerName))
        }
        requireView().findViewById<CSPrimaryButton>(R.id.loginToBankCta).apply {
            isEnabled = false
        }

        requireView().findViewById<CSPrimaryButton>(R.id.loginToBankCta).apply {
            // Because the button starts disabled, submit cannot fire until an EnableLoginButton
            // event has arrived.
            setOnClickListener { viewModel.submit() }
        }
    }

    /**
     * Neither option starts checked; taps are forwarded to the view model, which decides which
     * option gets unchecked through UncheckEnableButton or UncheckDisableButton.
     */
    private fun setupOptInButtons() {
        requireView().findViewById<CSCellRadioTitle>(R.id.enableEnhancedOffersButton).apply {
            // Sets the label and the unchecked state together, so both options start blank on
            // every view creation.
            setTextAndChecked(
                text = getString(R.string.enhanced_offers_opt_in),
                isChecked = false
            )
        }
        requireView().findViewById<CSCellRadioTitle>(R.id.disableEnhancedOffersButton).apply {
            setTextAndChecked(
                text = getString(R.string.enhanced_offers_opt_out),
                isChecked = false
            )
        }

        requireView().findViewById<CSCellRadioTitle>(R.id.enableEnhancedOffersButton).apply {
            setOnClickListener {
                viewModel.onAccept()
            }
        }
        requireView().findViewById<CSCellRadioTitle>(R.id.disableEnhancedOffersButton).apply {
            setOnClickListener {
                viewModel.onDecline()
            }
        }
    }

    private fun setLoginButtonLoading(isLoading: Boolean) {
        // Switched on and off by ShowLoadingIndicator events, and forced off by openUrl.
        requireView().findViewById<CSPrimaryButton>(R.id.loginToBankCta).apply {
            setLoading(isLoading)
        }
    }

    private fun showGenericError() {
        // Anchored to the rootView layout and shown for the short snackbar duration. Nothing
        // retries the failed action.
        Snackbar.make(
            requireView().findViewById<ConstraintLayout>(R.id.rootView),
            R.string.generic_error_message,
            Snackbar.LENGTH_SHORT
        ).show()
    }
}
