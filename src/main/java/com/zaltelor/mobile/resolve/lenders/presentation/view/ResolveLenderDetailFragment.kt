/*
 * Shows a lender's detail screen: a toolbar and header with the lender name and optional logo, a
 * missed-payments heading, and a list of ResolveItem rows, all driven by LenderDetailViewModel.
 * The view model is obtained in onAttach right after injection, so every setup step in
 * onViewCreated can use it. onViewCreated wires the views, then observes viewData, which is
 * rendered through onNext and the content state layout, and the effects stream, which onEvent
 * turns into FAQ navigation, a link, the dialer or an SMS composer. Loading the lender from the
 * navigation arguments comes last, after all observers are attached.
 */
package com.zaltelor.mobile.resolve.lenders.presentation.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import android.widget.ViewSwitcher
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.common.ContentStateLayout
import com.zaltelor.mobile.design.dashboard.helpview.HelpView
import com.zaltelor.mobile.design.text.body.CSBody2
import com.zaltelor.mobile.design.text.heading.CSHeading2
import com.zaltelor.mobile.design.text.heading.CSHeading3
import com.zaltelor.mobile.res.DrawableRes
import com.zaltelor.mobile.R.id as Id
import com.zaltelor.mobile.R.layout as Layout
import com.zaltelor.mobile.R.string as StringIds
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.resolve.lenders.adapters.HelpArticleSectionDelegate
import com.zaltelor.mobile.resolve.lenders.adapters.LenderCellDelegate
import com.zaltelor.mobile.resolve.lenders.adapters.MissedPaymentAccountDelegate
import com.zaltelor.mobile.resolve.lenders.adapters.SectionHeadingDelegate
import com.zaltelor.mobile.contact.ui.chat.LenderDetailViewModel
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.LenderAction
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.LenderActionOpenDialer
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.LenderActionOpenLink
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.LenderActionSmsSend
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.ResolveItem
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.ResolveLenderDetailViewData
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.ShowLenderFaq
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ResolveLenderDetailFragment : BaseFragment() {

    @Inject lateinit var intentUtils: IntentFactory
    @Inject lateinit var webUtils: LinkLauncher
    @Inject lateinit var factory: ViewModelFactory<LenderDetailViewModel>
    @Inject lateinit var screenNavigator: Navigator
    @Inject lateinit var resolveAnalytics: ResolveAnalytics
    @Inject lateinit var devAnalytics: CrashReporter

    /**
     * Assigned in onAttach; setup methods, click handlers and observers all read it, so none may
     * run before attach.
     */
    private lateinit var viewModel: LenderDetailViewModel
    /**
     * Assigned in setupRecyclerView, which onViewCreated calls before it observes viewData, so
     * onNext always finds it initialised.
     */
    private lateinit var adapter: DelegateAdapter<ResolveItem>

    override val layoutResource = Layout.fragment_resolve_lender_detail

    /**
     * If no app can handle the link, the ActivityNotFoundException is swallowed and reported
     * twice: as a lender-action analytics event and as a non-fatal crash report.
     */
    private fun openUrl(url: String) {
        try {
            webUtils.openUrl(url)
        } catch (exception: ActivityNotFoundException) {
            resolveAnalytics.trackLenderActionExternalLinkError()
            devAnalytics.recordNonFatal(exception)
        }
    }

    /**
     * Starts the dial intent for the number; when no activity can take it, the error is tracked
     * with the fixed screen tag and the number, then recorded as non-fatal.
     */
    private fun openIntentUrl(number: String) {
        try {
            startActivity(intentUtils.createDialIntent(number))
        } catch (exception: ActivityNotFoundException) {
            resolveAnalytics.trackOpenDialerError("LenderDetail", number)
            devAnalytics.recordNonFatal(exception)
        }
    }

    /**
     * Unlike the link and dialer paths, this one checks resolveActivity before starting, so a
     * device with no SMS app gets a short toast instead of an exception.
     */
    private fun sendSms(number: String, content: String) {
        val pm: PackageManager = requireActivity().packageManager
        val sendIntent = Intent(Intent.ACTION_SENDTO).apply {
            // The smsto URI carries the recipient, and the prefilled message goes in the sms_body
            // extra.
            data = Uri.parse("smsto:$number")
            putExtra("sms_body", content)
        }
        if (sendIntent.resolveActivity(pm) != null) {
            startActivity(sendIntent)
        } else {
            Toast.makeText(requireContext(), StringIds.no_sms_app_found, Toast.LENGTH_SHORT).show()
        }
    }

    private fun onEvent(onEvent: Event<out LenderAction>) {
        // An already handled event, or any LenderAction not listed here, falls through to the
        // empty else branch and does nothing.
        when (val event = onEvent.getContentIfNotHandled()) {
            is ShowLenderFaq -> {
                // The FAQ screen receives the lender name and FAQ id through its generated args,
                // passed to the navigator as a bundle.
                val args = ResolveLenderFaqFragmentArgs(event.lenderName, event.faqId)
                screenNavigator.navigateTo(Id.navigation_resolve_lender_faq, args.toBundle())
            }

            is LenderActionOpenLink -> openUrl(event.url)
            is LenderActionOpenDialer -> openIntentUrl(event.number)
            is LenderActionSmsSend -> sendSms(event.number, event.content)
            else -> {}
        }
    }

    private fun setupHelpButton() {
        requireView().findViewById<HelpView>(Id.helpButton).setOnClickListener { viewModel.openFaq() }
    }

    private fun setupContentState() {
        val contentStateLayout = requireView().findViewById<ContentStateLayout>(Id.contentLayout)
        // The first listener retries through viewModel.load; the second starts an email intent
        // built from the fragment's context.
        contentStateLayout.setClickListeners(viewModel::load) {
            startActivity(intentUtils.createEmailIntent(requireContext()))
        }
    }

    private fun updateLenderHeader(viewData: ResolveLenderDetailViewData) {
        // Without a logo the header shows the plain lender name, otherwise the logo view
        if (viewData.lenderLogo.isBlank()) {
            requireView().findViewById<CSHeading2>(Id.lenderName).text = viewData.lenderName
            requireView().findViewById<ViewSwitcher>(Id.headerSwitcher)
                .displayedChild = 1
        } else {
            requireView().findViewById<CSHeading2>(Id.lenderNameLogo).text = viewData.lenderName
            requireView().findViewById<ViewSwitcher>(Id.headerSwitcher)
                .displayedChild = 0
            // The placeholder shows until the logo URL loads, and the image is cropped to a
            // circle.
            Glide.with(requireContext())
                .load(viewData.lenderLogo)
                .placeholder(DrawableRes.lender_icon_placeholder)
                .apply(RequestOptions.circleCropTransform())
                .into(requireView().findViewById<ImageView>(Id.lenderIcon))
        }
    }

    private fun setupRecyclerView() {
        // Each delegate renders one kind of ResolveItem; the two clickable ones forward clicks
        // straight to view model methods.
        val delegateManager = DelegateManager(
            MissedPaymentAccountDelegate(),
            HelpArticleSectionDelegate(viewModel::onArticleClicked),
            LenderCellDelegate(viewModel::onActionClicked),
            SectionHeadingDelegate()
        )

        adapter = DelegateAdapter(delegateManager)

        val recyclerView = requireView().findViewById<RecyclerView>(Id.recyclerView)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // qualified reference picks the fragment's field.
            adapter = this@ResolveLenderDetailFragment.adapter
        }
    }

    /**
     * Called by observeResourceCallbacks with each successful view data value; it fills the
     * toolbar, both headers and the list, then switches the lender header.
     */
    fun onNext(viewData: ResolveLenderDetailViewData) {
        requireView().findViewById<Toolbar>(Id.toolbar).title = viewData.lenderName

        requireView().findViewById<CSHeading3>(Id.primaryHeader).text = viewData.missedPaymentsContent.title
        requireView().findViewById<CSBody2>(Id.secondaryHeader).text = viewData.missedPaymentsContent.subtitle

        adapter.items = viewData.missedPayments
        // The item list is replaced wholesale, so every row is rebound rather than diffed.
        adapter.notifyDataSetChanged()

        updateLenderHeader(viewData)
    }

    override fun onAttach(context: Context) {
        // Injection has to happen before obtainViewModel below, because the factory is one of the
        // injected fields.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = obtainViewModel(factory, LenderDetailViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the FAQ screen or another app records another
        // lender view.
        viewModel.trackLenderView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(Id.toolbar).setNavigationOnClickListener { findNavController().navigateUp() }
        setupRecyclerView()
        setupContentState()
        setupHelpButton()
        val viewData = viewModel.viewData
        // Both observers are tied to viewLifecycleOwner, so they detach when the view is
        // destroyed, while the fragment and view model live on.
        viewData.observeResourceCallbacks(viewLifecycleOwner, onNext = this::onNext)
        requireView().findViewById<ContentStateLayout>(Id.contentLayout)
            .observe(viewData, viewLifecycleOwner)
        // Effects are observed separately from viewData, and onEvent consumes each one once
        // through the Event wrapper.
        viewModel.effects.observeWithOwner(viewLifecycleOwner, this::onEvent)
        // requireArguments throws if the fragment was opened without an arguments bundle.
        val args = ResolveLenderDetailFragmentArgs.fromBundle(requireArguments())
        // Called after the observers are registered, so the states and effects this load produces
        // reach the screen.
        viewModel.loadLender(args.lenderName, args.contentId)
    }
}
