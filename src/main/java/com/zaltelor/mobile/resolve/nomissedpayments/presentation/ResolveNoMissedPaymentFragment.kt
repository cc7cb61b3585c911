/*
 * Shows a no-missed-payments screen whose heading and description come from
 * NoMissedPaymentsViewModel, which is given the firstName navigation argument. The view model
 * factory is injected in onAttach and used straight away to obtain the view model, so injection
 * has to run first. In onViewCreated the fragment wires the toolbar back action and the coaching
 * button, subscribes onNext to the view model's viewData, and then asks the view model to load
 * data for that first name. Each emitted value rewrites the two labels, and every onResume reports
 * a screen view through the view model.
 */
package com.zaltelor.mobile.resolve.nomissedpayments.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.R.color as ColorRes
import com.zaltelor.mobile.R.id as Id
import com.zaltelor.mobile.R.layout as Layout2
import com.zaltelor.mobile.resolve.nomissedpayments.presentation.viewdata.NoMissedPaymentsViewData
import com.zaltelor.mobile.resolve.nomissedpayments.presentation.viewmodel.NoMissedPaymentsViewModel
import com.zaltelor.mobile.resolve.nomissedpayments.presentation.viewmodel.NoMissedPaymentsViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ResolveNoMissedPaymentFragment : BaseFragment(), FullscreenConfigProvider {

    @Inject
    lateinit var factory: NoMissedPaymentsViewModelFactory
    /**
     * Assigned in onAttach, so it is ready before onViewCreated and onResume use it.
     */
    private lateinit var viewModel: NoMissedPaymentsViewModel

    private val fullscreenConfig = FullscreenConfig(
        false,
        false,
        ColorRes.pickled_bluewood
    )

    override val fullscreenConfiguration: FullscreenConfig
        get() = fullscreenConfig

    override val layoutResource: Int = Layout2.fragment_resolve_no_missed_payments

    /**
     * Called with each value the viewData observer receives, and it overwrites both labels every
     * time.
     */
    private fun onNext(viewData: NoMissedPaymentsViewData) {
        requireView().findViewById<TextView>(Id.noMissedPaymentHeadingLabel)!!.setText(viewData.headingLabel)
        requireView().findViewById<TextView>(Id.noMissedPaymentLabel)!!.setText(viewData.descriptionLabel)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // This depends on factory, so it must follow the inject call above.
        viewModel = obtainViewModel(factory, NoMissedPaymentsViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment has no arguments, and fromBundle throws if
        // firstName is absent or null, so the screen cannot render without a name.
        val firstName = ResolveNoMissedPaymentFragmentArgs.fromBundle(requireArguments()).firstName

        requireView().findViewById<Toolbar>(Id.toolbar)!!.setNavigationOnClickListener {
            this.findNavController().navigateUp()
        }

        requireView().findViewById<CSPrimaryButton>(Id.goToCoachingCta)!!.setOnClickListener {
            viewModel.navigateToCoachingHub()
        }

        viewModel.viewData.observeWithOwner(this, ::onNext)

        viewModel.loadViewData(firstName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
