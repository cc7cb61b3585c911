/*
 * Hosts the reasons step of the diagnosis flow, wired like the advice step.
 * DiagnosisReasonsViewModel is obtained in onAttach, and checkbox changes and submit clicks are
 * forwarded to it. Each ResolveDiagnosisReasonsStepViewData is drawn in onNext, while one-shot
 * ReasonsEvent values from navigationEvents either navigate with an id and bundle or show a
 * blocking error dialog. Every observer registered in onViewCreated is tied to viewLifecycleOwner,
 * not the fragment. onViewCreated starts no fetch; here fetchDiagnosisReasons is reached only
 * through the retry listener.
 */
package com.zaltelor.mobile.resolve.diagnosis.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ResultObserver
import com.zaltelor.mobile.core.binding.observeResource
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.toGoneVisibility
import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.resolvefeature.R
import com.zaltelor.mobile.l0.k.b.viewmodel.DiagnosisReasonsViewModel
import com.zaltelor.mobile.l0.k.b.viewmodel.DiagnosisReasonsViewModelFactory
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.navigation.Navigate
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.navigation.ReasonsEvent
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.navigation.ResolveDiagnosisReasonsStepViewData
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.navigation.SubmitReasonsFailed
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_resolve_diagnosis_reasons_step.*

class ResolveDiagnosisReasonsStepFragment : BaseFragment(), ResultObserver<ResolveDiagnosisReasonsStepViewData>,
    FullscreenConfigProvider {

    @Inject
    lateinit var intentUtils: IntentFactory

    @Inject
    lateinit var factory: DiagnosisReasonsViewModelFactory

    @Inject
    lateinit var logger: Logger
    // Set in onAttach; the retry reference, the click listeners and onResume all read it
    // afterwards.
    private lateinit var viewModel: DiagnosisReasonsViewModel
    override val fullscreenConfiguration: FullscreenConfig = FullscreenConfig(
        false, false, R.color.pickled_bluewood
    )
    override val layoutResource = R.layout.fragment_resolve_diagnosis_reasons_step

    private fun setupContentState() {
        contentLayout.run {
            // Retry calls fetchDiagnosisReasons on the viewModel bound at this moment. Contact us
            // builds an email intent with requireContext, so it needs the fragment attached.
            setClickListeners(
                retryClickListener = viewModel::fetchDiagnosisReasons,
                contactUsClickListener = { startActivity(intentUtils.createEmailIntent(requireContext())) }
            )
        }
    }

    private fun onEvent(event: Event<ReasonsEvent>) {
        // A null from getContentIfNotHandled falls to the null branch and nothing happens.
        event.getContentIfNotHandled().apply {
            when (this) {
                is Navigate -> findNavController().navigate(this.id, this.bundle)
                is SubmitReasonsFailed -> AlertDialog.Builder(requireContext()).apply {
                    // title and message come from the smart-cast SubmitReasonsFailed receiver of
                    // the outer apply, since the builder itself has no such properties.
                    setTitle(title)
                    setMessage(message)
                    // Back presses and outside touches do not close it; only OK does, and OK only
                    // dismisses.
                    setCancelable(false)
                    setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
                    show()
                }
                null -> Unit
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach guarantees factory is set before obtainViewModel uses
        // it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = obtainViewModel(factory, DiagnosisReasonsViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, such as after returning from the email app or from a later step.
        viewModel.trackDiagnosisFeelings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // "this" here is the view data stream; the view lifecycle owner is the lifecycle owner and
        // the labelled fragment reference is the observer.
        with(viewModel.viewData) {
            observeResource(viewLifecycleOwner, observer = this@ResolveDiagnosisReasonsStepFragment)
            contentLayout.observe(this, viewLifecycleOwner)
        }
        // Events are observed with the view lifecycle owner, unlike the advice step which observes
        // navigationData.
        viewModel.navigationEvents.observeWithOwner(viewLifecycleOwner, this::onEvent)
        // Submit only forwards to the view model; whether the button is enabled or loading is
        // decided in onNext.
        submitButton.setOnClickListener {
            viewModel.submitReasons()
        }

        setupContentState()

        // Each change sends the item id with its new checked state, so unchecking sends false for
        // the same id.
        reasonsGroup.onItemChanged = { changedItem, checked ->
            viewModel.toggleReason(changedItem.id, checked)
        }
    }

    override fun onNext(viewData: ResolveDiagnosisReasonsStepViewData) {
        // Every emission replaces the reasons list and button state as a whole, with no diffing
        // against the previous data.
        reasonsGroup.viewData = viewData.reasons
        submitButton.isEnabled = viewData.ctaEnabled
        submitButton.setLoading(viewData.ctaLoading)
        // When loadingOverlayEnabled is false the overlay is GONE and takes no space.
        submitOverlay.visibility = viewData.loadingOverlayEnabled.toGoneVisibility()
    }

    // Error and loading callbacks change nothing in the views this fragment sets itself.
    override fun onError(error: Throwable) {}

    override fun onLoading(isLoading: Boolean) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
