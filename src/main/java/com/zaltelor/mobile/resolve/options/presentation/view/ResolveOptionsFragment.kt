/*
 * Hosts the resolve-options screen. It injects dependencies and obtains its view model on attach,
 * then wires the toolbar, loading spinner, content layout and help button once the view exists.
 * View data from the view model reaches onNext, onError and onLoading, which bind the options list
 * and drive the spinner, while contentLayout observes the same stream for its own states. Option
 * taps come back through ReferralListener and are passed to the view model, and navigationEvents
 * is observed so that onEvent can hide the spinner or navigate. The view model must be assigned in
 * onAttach before any view callback reads it.
 */
package com.zaltelor.mobile.resolve.options.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ResultObserver
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResource
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.res.R
import com.zaltelor.mobile.resolve.options.presentation.mapper.data.ResolveOptionsData
import com.zaltelor.mobile.resolve.options.presentation.viewmodel.ResolveOptionsViewModel
import com.zaltelor.mobile.resolve.options.presentation.view.events.HideLoadingEvent
import com.zaltelor.mobile.resolve.options.presentation.view.events.OpenLendersListEvent
import com.zaltelor.mobile.resolve.options.presentation.view.events.OpenReferralEvent
import com.zaltelor.mobile.resolve.options.presentation.view.events.ResolveOptionsEvent
import com.zaltelor.mobile.resolve.referral.presentation.view.ResolveReferralAction
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_resolve_options.*

@Suppress("TooManyFunctions")
class ResolveOptionsFragment : BaseFragment(),
    FullscreenConfigProvider,
    ResultObserver<ResolveOptionsData>,
    ReferralListener {

    // Set by dependency injection in onAttach, or directly through ResolveOptionsInjector; used
    // only when the contact-us action builds an email intent.
    @Inject
    lateinit var intentUtils: IntentFactory

    // Consumed once in onAttach to obtain the view model; reading it before injection throws
    // because it is lateinit.
    @Inject
    lateinit var factory: ViewModelFactory<ResolveOptionsViewModel>
    private lateinit var viewModel: ResolveOptionsViewModel

    private val fullscreenConfig = FullscreenConfig(
        hidesBottomNavigationBar = false,
        drawsBehindStatusbar = false,
        statusbarColor = R.color.pickled_bluewood
    )

    override val layoutResource: Int = R.layout.fragment_resolve_options

    override val fullscreenConfiguration: FullscreenConfig
        get() = fullscreenConfig

    // Forwards the tapped option's id to the view model instead of navigating directly, so
    // navigation is driven by the view model.
    override fun onReferralSelected(referral: String) = viewModel.onReferralClicked(referral)

    override fun onAttach(context: Context) {
        // Injection has to run before obtainViewModel below, since that call reads the lateinit
        // factory field.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = obtainViewModel(factory, ResolveOptionsViewModel::class.java)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // The spinner reports the end of its finishing animation to the view model rather than
        // hiding its own container.
        loadingSpinner.setAnimationCompleteListener(viewModel::onLoadingAnimationFinished)
        setupContentLayout()
        setupHelpButton()
        // One stream is observed twice with the view's lifecycle owner, so both observers stop
        // when the view is destroyed and are registered again on recreation.
        val viewDataEvent = viewModel.getViewData()
        viewDataEvent.observeResource(viewLifecycleOwner, observer = this)
        contentLayout.observe(viewDataEvent, viewLifecycleOwner)
        viewModel.navigationEvents.observeWithOwner(viewLifecycleOwner) { event ->
            onEvent(event)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from another one reports a new view.
        viewModel.onScreenViewed()
    }

    override fun onNext(viewData: ResolveOptionsData) {
        optionsList.bindOptions(options = viewData, listener = this)
        // The animation is finished only while it is still running, so a second onNext for an
        // already finished spinner does nothing more.
        if(loadingSpinner.isAnimating()){
            loadingSpinner.finishAnimation()
        }
    }

    override fun onError(error: Throwable) {
        hideLoadingSpinner()
    }

    override fun onLoading(isLoading: Boolean) {
        setLoadingVisible(isLoading)
    }

    private fun hideLoadingSpinner() {
        loadingSpinner?.finishAnimation()
        loadingSpinnerRoot.visibility = View.GONE
    }

    // A false value changes nothing here; the spinner is hidden only by onError or a
    // HideLoadingEvent.
    private fun setLoadingVisible(isLoading: Boolean) {
        if (isLoading) {
            loadingSpinnerRoot.visibility = View.VISIBLE
            loadingSpinner.startAnimation()
        }
    }

    private fun navigateToLendersList() {
        findNavController()
            .navigate(
                ResolveOptionsNavigation.lendersListAction()
            )
    }

    private fun navigateToReferral(referralId: String) {
        // The referral id travels as a bundle argument to the referral destination.
        val directions = ResolveReferralAction(referralId).toBundle()
        findNavController().navigate(
            R.id.navigation_resolve_referral,
            directions
        )
    }

    private fun onEvent(event: Event<out ResolveOptionsEvent>) {
        // Anything other than the three handled types, including null, reaches the empty else
        // branch and is ignored.
        when (val eventValue = event.getContentIfNotHandled()) {
            is HideLoadingEvent -> hideLoadingSpinner()
            is OpenReferralEvent -> navigateToReferral(eventValue.referralId)
            is OpenLendersListEvent -> navigateToLendersList()
            else -> {}
        }
    }


    private fun setupHelpButton() {
        helpButton.setOnClickListener { viewModel.onFaqClicked() }
    }

    private fun setupContentLayout() {
        // Retry reloads the options through the view model, and contact us opens an email intent
        // built from the current context.
        contentLayout.setClickListeners(
            retryClickListener = viewModel::loadOptions,
            contactUsClickListener = {
                startActivity(intentUtils.createEmailIntent(requireContext()))
            }
        )
    }

    fun setWebUtils(webUtils: LinkLauncher) = Unit
}
