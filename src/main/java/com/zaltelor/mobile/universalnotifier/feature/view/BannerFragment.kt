/*
 * Hosts the universal banner. onViewCreated wires both buttons to the view model, observes its
 * view data and events with the view's lifecycle, then starts it. Each view data fills the banner
 * and reveals its root; a CloseBanner event hides the whole root.
 */
package com.zaltelor.mobile.universalnotifier.feature.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zaltelor.mobile.R
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.universalnotifier.feature.view.model.BannerEvent
import com.zaltelor.mobile.universalnotifier.feature.view.model.BannerViewData
import com.zaltelor.mobile.universalnotifier.feature.view.model.CloseBanner
import com.zaltelor.mobile.universalnotifier.viewmodel.UniversalNotifierViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The universal banner's place on a screen (the dashboard adds it to its banner container): hidden
 * until the server has a banner that was not dismissed; its call to action opens the banner's
 * destination and its close button dismisses it for good.
 */
class BannerFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<UniversalNotifierViewModel>

    /**
     * Scoped to this fragment, so each banner instance has its own view model.
     */
    private val viewModel by viewModels<UniversalNotifierViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection precedes super.onAttach so the factory is set before the lazily created view
        // model needs it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_universal_banner, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.bannerCtaButton)!!.setOnClickListener { viewModel.openBanner(requireActivity()) }
        view.findViewById<View>(R.id.bannerCloseButton)!!.setOnClickListener { viewModel.dismissBanner() }
        // viewLifecycleOwner ties both observers to this view, so a recreated view doesn't leave
        // observers on the old one.
        viewModel.viewData.observeResourceCallbacks(viewLifecycleOwner, onNext = ::showBanner)
        viewModel.events.observeWithOwner(viewLifecycleOwner, ::onEvent)
        viewModel.start()
    }

    private fun showBanner(viewData: BannerViewData) {
        with(requireView()) {
            findViewById<TextView>(R.id.bannerTitle)!!.text = viewData.title
            findViewById<TextView>(R.id.bannerMessage)!!.apply {
                text = viewData.message
                // A null message removes its line entirely instead of leaving an empty gap.
                isGone = viewData.message == null
            }
            findViewById<TextView>(R.id.bannerCtaButton)!!.text = viewData.ctaText
            // The root is revealed only after every field is bound, so no half-filled banner
            // shows.
            isVisible = true
        }
    }

    private fun onEvent(event: Event<out BannerEvent>) {
        // Compared with the CloseBanner singleton, so other events and ones already handled (null)
        // are ignored.
        if (event.getContentIfNotHandled() == CloseBanner) {
            requireView().isGone = true
        }
    }

    companion object {
        fun newInstance(): BannerFragment = BannerFragment()
    }
}
