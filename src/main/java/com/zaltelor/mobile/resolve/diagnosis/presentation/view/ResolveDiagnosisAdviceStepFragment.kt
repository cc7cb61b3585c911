/*
 * Hosts the advice step of the diagnosis flow. It obtains DiagnosisAdviceViewModel in onAttach,
 * requests the advice options once the view exists, and draws each
 * ResolveDiagnosisAdviceStepViewData in onNext. Option clicks, submit and retry go one way into
 * the view model. Results come back as view data and as one-shot DiagnosisEvent values, which
 * either navigate or show a blocking error dialog.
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
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.resolvefeature.R
import com.zaltelor.mobile.l0.k.b.viewmodel.DiagnosisAdviceViewModel
import com.zaltelor.mobile.l0.k.b.viewmodel.DiagnosisAdviceViewModelFactory
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.navigation.DiagnosisEvent
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.navigation.NavigateAdvice
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.navigation.ResolveDiagnosisAdviceStepViewData
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.navigation.SubmitCompletedDiagnosisFailed
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_resolve_diagnosis_advice_step.*

class ResolveDiagnosisAdviceStepFragment : BaseFragment(), FullscreenConfigProvider, ResultObserver<ResolveDiagnosisAdviceStepViewData> {

    @Inject
    lateinit var intentUtils: IntentFactory

    @Inject
    lateinit var factory: DiagnosisAdviceViewModelFactory
    // Assigned in onAttach, before onViewCreated and onResume read it, so nothing may use it
    // before attach.
    private lateinit var viewModel: DiagnosisAdviceViewModel
    override val fullscreenConfiguration: FullscreenConfig = FullscreenConfig(
        false, false, R.color.pickled_bluewood
    )
    override val layoutResource = R.layout.fragment_resolve_diagnosis_advice_step

    private fun setupContentState() {
        contentLayout.run {
            // The retry listener is a reference bound to the viewModel instance present at this
            // call. The contact listener needs the fragment attached, because it builds the email
            // intent from requireContext.
            setClickListeners(
                retryClickListener = viewModel::retryAdviceFetch,
                contactUsClickListener = { startActivity(intentUtils.createEmailIntent(requireContext())) }
            )
        }
    }

    private fun onEvent(event: Event<DiagnosisEvent>) {
        // getContentIfNotHandled returns a nullable value; a null lands on the null branch and
        // does nothing.
        event.getContentIfNotHandled().apply {
            when (this) {
                is NavigateAdvice -> findNavController().navigate(this.id, this.bundle)
                is SubmitCompletedDiagnosisFailed -> AlertDialog.Builder(requireContext()).apply {
                    // title and message resolve to the smart-cast failure event, the outer
                    // receiver, because the dialog builder has no such properties.
                    setTitle(title)
                    setMessage(message)
                    // Not cancellable, so the dialog closes only through the OK button, which just
                    // dismisses it.
                    setCancelable(false)
                    setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
                    show()
                }
                null -> Unit
            }
        }
    }


    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and obtainViewModel, so factory is already set when
        // the view model is obtained.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = obtainViewModel(factory, DiagnosisAdviceViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user comes back from the email app opened by
        // the contact action.
        viewModel.trackContactPreference()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        with(viewModel.viewData) {
            // Inside with, this is viewData. The fragment itself is both lifecycle owner and
            // observer, and contentLayout observes the same stream.
            observeResource(this@ResolveDiagnosisAdviceStepFragment, observer = this@ResolveDiagnosisAdviceStepFragment)
            contentLayout.observe(this, this@ResolveDiagnosisAdviceStepFragment)
        }
        viewModel.navigationData.observeWithOwner(this, this::onEvent)
        submitButton.setOnClickListener {
            viewModel.submitDiagnosis()
        }

        setupContentState()

        // Only the clicked item's id is passed on; the group's contents are set only in onNext.
        adviceGroup.onItemClicked = { item -> viewModel.selectOption(item.id) }

        // Called last, once observers and listeners are wired. It runs again each time the view is
        // recreated.
        viewModel.fetchAdviceOptions()

    }

    override fun onNext(viewData: ResolveDiagnosisAdviceStepViewData) {
        // Each emission sets the options, button enabled flag, loading flag and overlay visibility
        // independently, replacing the previous screen state.
        adviceGroup.viewData = viewData.adviceOptions
        submitButton.isEnabled = viewData.ctaEnabled
        submitButton.setLoading(viewData.ctaLoading)
        // The overlay is hidden with GONE rather than INVISIBLE when loadingOverlayEnabled is false.
        submitOverlay.visibility = viewData.loadingOverlayEnabled.toGoneVisibility()
    }

    override fun onError(error: Throwable) {}

    override fun onLoading(isLoading: Boolean) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
