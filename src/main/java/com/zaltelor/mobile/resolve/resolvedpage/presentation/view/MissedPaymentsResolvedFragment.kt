/*
 * Shows a resolved screen backed by a ResolveMissedPaymentsViewModel, which is obtained from the
 * injected factory on attach. Once the view exists, toolbar navigation goes up, and the report
 * button calls openReportScreen. It then subscribes to viewData: each value delivered to onNext
 * replaces the thanks label, while the ContentStateLayout observes the same data. Finally it asks
 * the view model to resolve, using the firstName navigation argument. Every resume calls
 * trackResolveTapped.
 */
package com.zaltelor.mobile.resolve.resolvedpage.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.design.common.ContentStateLayout
import com.zaltelor.mobile.missedpayments.R
import com.zaltelor.mobile.missedpayments.resolve.ui.ResolveMissedPaymentsViewModel
import com.zaltelor.mobile.missedpayments.resolve.ui.ResolveMissedPaymentsViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class MissedPaymentsResolvedFragment : BaseFragment(), FullscreenConfigProvider {
    @Inject
    lateinit var factory: ResolveMissedPaymentsViewModelFactory

    lateinit var viewModel: ResolveMissedPaymentsViewModel

    override val fullscreenConfiguration = FullscreenConfig(false, false, R.color.pickled_bluewood)
    override val layoutResource: Int
        get() = R.layout.fragment_payments_resolved

    /**
     * Injection comes first because factory is lateinit and is read by obtainViewModel a few lines
     * later, and reading it unset would throw UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = obtainViewModel(factory, ResolveMissedPaymentsViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not once per fragment, so this tracking call can repeat.
        viewModel.trackResolveTapped()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws IllegalArgumentException if the fragment was opened without a non-null firstName
        // argument.
        val firstName = MissedPaymentsResolvedFragmentArgs.fromBundle(requireArguments()).firstName

        requireView().findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        requireView().findViewById<CSPrimaryButton>(R.id.viewReportCta)!!.setOnClickListener {
            viewModel.openReportScreen()
        }

        with(viewModel.viewData) {
            observeResourceCallbacks(
                viewLifecycleOwner,
                onNext = ::onNext
            )
            // Inside with, this is viewData, passed with the view's lifecycle owner.
            requireView().findViewById<ContentStateLayout>(R.id.contentLayout)!!.observe(this, viewLifecycleOwner)
        }

        // Called last, after the observers are attached, and repeated each time the view is
        // recreated.
        viewModel.resolveMissedPayments(firstName)
    }

    /**
     * Uses requireView, which throws IllegalStateException if this runs when the fragment has no
     * view.
     */
    private fun onNext(text: String) {
        requireView().findViewById<TextView>(R.id.thanksLabel)!!.text = text
    }
}
