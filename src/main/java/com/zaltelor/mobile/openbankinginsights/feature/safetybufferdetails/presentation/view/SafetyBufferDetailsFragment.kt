/*
 * Renders the safety buffer details screen and turns user input into view model calls. Dagger
 * fills the factory and link launcher in onAttach, and the view model is then built lazily from
 * that factory. In onViewCreated, clicks are wired and two streams are observed: viewData binds
 * each section, while waysToImproveData delivers one-shot actions that navigate or open a web
 * link. The fragment passes itself into the safety buffer and further reading sections when
 * binding them, and its interface methods forward item clicks, toggles and range picks to the view
 * model.
 */
package com.zaltelor.mobile.openbankinginsights.feature.safetybufferdetails.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.carousel.CarouselItemViewData
import com.zaltelor.mobile.openbankinginsights.feature.R
import com.zaltelor.mobile.safetybuffer.detail.Dismiss
import com.zaltelor.mobile.safetybuffer.detail.FurtherReadingCtaViewData
import com.zaltelor.mobile.safetybuffer.detail.LaunchWeb
import com.zaltelor.mobile.safetybuffer.detail.SafetyBufferDetailedViewData
import com.zaltelor.mobile.safetybuffer.detail.SafetyBufferDetailAction
import com.zaltelor.mobile.insights.mapper.SafetyBufferDetailsViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_safety_buffer_details_fragment.*

class SafetyBufferDetailsFragment : BaseFragment(), SafetyBufferDetailsView, SafetyBufferDetailsListener {

    @Inject
    lateinit var factory: ViewModelFactory<SafetyBufferDetailsViewModel>

    @Inject
    lateinit var webUtils: LinkLauncher

    override val layoutResource = R.layout.fragment_safety_buffer_details_fragment
    // The delegate is lazy, so factory is first read when onViewCreated touches viewModel, and by
    // then onAttach has already injected it.
    private val viewModel by viewModels<SafetyBufferDetailsViewModel> { factory }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so both lateinit fields are set before any later
        // lifecycle step reads them; reading either one while unset throws
        // UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        howItsCalculatedCta.setOnClickListener {
            viewModel.clearWaysToImprove()
        }

        furtherReadingSectionView.setOnClickListener { clickedModel: CarouselItemViewData<FurtherReadingCtaViewData>, position: Int ->
            viewModel.onArticleClicked(clickedModel, position)
        }

        // Tied to viewLifecycleOwner, so observers go away with the view and a recreated view
        // registers fresh ones instead of stacking duplicates.
        viewModel.viewData.observeResourceCallbacks(
            viewLifecycleOwner,
            onNext = ::onViewData
        )

        viewModel.waysToImproveData.observeWithOwner(viewLifecycleOwner, ::onEvent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemClicked(position: Int) {
        viewModel.updateBufferDays(position)
    }

    override fun onRangeSelected(days: Int) {
        viewModel.trackScrollDepth(days)
    }

    override fun onToggled(isChecked: Boolean) {
        viewModel.updateUnusedCreditToggle(isChecked)
    }

    private fun onEvent(event: Event<SafetyBufferDetailAction>) {
        // getContentIfNotHandled yields the action only once, so a replayed event after view
        // recreation does not navigate or open the link a second time; an already handled event
        // gives null and nothing runs.
        event.getContentIfNotHandled()?.run {
            when (this) {
                is Dismiss -> observeViewData()
                is LaunchWeb -> webUtils.openLink(
                    requireActivity(),
                    this.url
                )
                else -> Unit
            }
        }
    }

    // Navigates to the how-its-calculated screen.
    private fun observeViewData() {
        findNavController().navigate(SafetyBufferDetailsFragmentDirections.toHowItsCalculated())
    }

    private fun onViewData(viewData: SafetyBufferDetailedViewData) {
        safetyBufferSectionView.bindSafetyBufferData(viewData, this)

        waysToImproveSectionView.bindWaysToImprove(viewData.waysToImproveViewData)
        accountsUsedCell.setVisibleOrGone(viewData.accountsUsedEnabled)

        // When furtherReading is null the section is not rebound, so it keeps whatever it showed
        // before.
        viewData.furtherReading?.let {
            furtherReadingSectionView.bindViewData(it, this)
        }
    }
}
