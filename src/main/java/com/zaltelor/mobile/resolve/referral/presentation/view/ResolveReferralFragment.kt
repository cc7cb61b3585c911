/*
 * Shows a debt-help partner's page. onAttach binds the view model to the referral id from the
 * arguments; onViewCreated observes its view data and one-shot events, then asks it to load the
 * page. Button clicks go to the view model, which answers with events: ShowInterstitial reveals
 * the overlay, OpenExternalLink hides it and launches the url, PerformCall opens the dialer and
 * Back leaves. onResume tells the view model the referral was dismissed each time the page returns
 * to the front. A link or dialer that no app can handle is tracked and recorded as non-fatal
 * instead of crashing.
 */
package com.zaltelor.mobile.resolve.referral.presentation.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.zaltelor.mobile.R
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.design.dashboard.helpview.HelpView
import com.zaltelor.mobile.resolve.referral.presentation.view.model.Back
import com.zaltelor.mobile.resolve.referral.presentation.view.model.OpenExternalLink
import com.zaltelor.mobile.resolve.referral.presentation.view.model.PerformCall
import com.zaltelor.mobile.resolve.referral.presentation.view.model.ResolveReferralEvent
import com.zaltelor.mobile.resolve.referral.presentation.view.model.ResolveReferralViewData
import com.zaltelor.mobile.resolve.referral.presentation.view.model.ShowInterstitial
import com.zaltelor.mobile.resolve.referral.viewmodel.ResolveReferralViewModel
import com.zaltelor.mobile.resolve.referral.viewmodel.ResolveReferralViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * A debt-help partner's page (the referral id in ResolveReferralAction): what they offer, their
 * website (through the interstitial where the partner has one) and, for the charity, a call.
 */
class ResolveReferralFragment : BaseFragment(), FullscreenConfigProvider {

    /**
     * Receives the non-fatal launch failures caught below.
     */
    @Inject
    lateinit var devAnalytics: CrashReporter

    @Inject
    lateinit var factory: ResolveReferralViewModelFactory

    /**
     * Builds the intent that performCall starts.
     */
    @Inject
    lateinit var intentUtils: IntentFactory

    /**
     * Tracks link and dialer failures.
     */
    @Inject
    lateinit var resolveAnalytics: ResolveAnalytics

    /**
     * Opens partner links; it may throw ActivityNotFoundException, caught in openExternalLink.
     */
    @Inject
    lateinit var webUtils: LinkLauncher

    /**
     * Set in onAttach, before any view callback uses it.
     */
    private lateinit var viewModel: ResolveReferralViewModel

    override val fullscreenConfiguration = FullscreenConfig(false, false, R.color.pickled_bluewood)

    override val layoutResource = R.layout.fragment_resolve_referral

    override fun onAttach(context: Context) {
        // Injection must run before factory is read two lines down, or the lateinit field would
        // throw.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = obtainViewModel(factory, ResolveReferralViewModel::class.java)
        // The id is set on every attach, so it is in place before onViewCreated calls
        // loadReferralPage; missing arguments throw here.
        viewModel.setReferralId(ResolveReferralAction.fromBundle(requireArguments()).referralId)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the partner's site or the dialer, so the
        // view model hears each time the page is back in front.
        viewModel.onReferralDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Up navigation is handled here directly, so the view model sends no Back event for it.
        view.findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener { findNavController().navigateUp() }
        view.findViewById<HelpView>(R.id.helpButton)!!.setOnClickListener { viewModel.onFaqClicked() }
        // The website button only asks for the link; the fragment acts once the view model replies
        // with ShowInterstitial or OpenExternalLink.
        view.findViewById<View>(R.id.referralWebsiteCta)!!.setOnClickListener { viewModel.loadReferralLink() }
        view.findViewById<View>(R.id.referralCallCta)!!.setOnClickListener { viewModel.showPhoneNumber() }

        // Only onNext is given, so only loaded data changes the views here.
        viewModel.viewData.observeResourceCallbacks(this, onNext = ::onNext)
        viewModel.events.observeWithOwner(this, ::onEvent)
        // Requested on every view creation, so a recreated view fetches the page again.
        viewModel.loadReferralPage()
    }

    /**
     * Fills every text and both logos from the view data in one pass.
     */
    private fun onNext(viewData: ResolveReferralViewData) {
        val view = requireView()
        view.findViewById<Toolbar>(R.id.toolbar)!!.setTitle(viewData.pageTitle)
        Glide.with(this).load(viewData.logoUrl).into(view.findViewById<ImageView>(R.id.referralLogo)!!)
        view.findViewById<TextView>(R.id.referralHeader)!!.setText(viewData.header)
        view.findViewById<TextView>(R.id.referralHeading1)!!.setText(viewData.heading1)
        view.findViewById<TextView>(R.id.referralText1)!!.setText(viewData.text1)
        view.findViewById<TextView>(R.id.referralHeading2)!!.setText(viewData.heading2)
        view.findViewById<TextView>(R.id.referralText2)!!.setText(viewData.text2)
        view.findViewById<TextView>(R.id.referralHeading3)!!.setText(viewData.heading3)
        view.findViewById<TextView>(R.id.referralText3)!!.setText(viewData.text3)
        view.findViewById<CSPrimaryButton>(R.id.referralWebsiteCta)!!.setText(viewData.buttonText)
        view.findViewById<TextView>(R.id.referralLegalText)!!.setText(viewData.legalText)
        // Gone rather than invisible, so the layout closes the gap when showCallCta is false.
        view.findViewById<View>(R.id.referralCallCta)!!.setVisibleOrGone(viewData.showCallCta)
        // Without interstitial data the overlay's texts and logos keep their layout defaults.
        viewData.interstitialData?.let { interstitial ->
            view.findViewById<TextView>(R.id.interstitialHeading)!!.text = interstitial.headingText
            view.findViewById<TextView>(R.id.interstitialDescription)!!.text = interstitial.descriptionText
            Glide.with(this).load(interstitial.leftLogoUrl).into(view.findViewById<ImageView>(R.id.interstitialLeftLogo)!!)
            Glide.with(this).load(interstitial.rightLogoUrl).into(view.findViewById<ImageView>(R.id.interstitialRightLogo)!!)
        }
    }

    private fun onEvent(event: Event<ResolveReferralEvent>) {
        // An event already handled gives null content, which falls to the last branch and does
        // nothing.
        when (val content = event.getContentIfNotHandled()) {
            is ShowInterstitial -> setInterstitialVisible(true)
            is OpenExternalLink -> {
                // The overlay is hidden before leaving, so it isn't still showing when the user
                // comes back.
                setInterstitialVisible(false)
                openExternalLink(content.url)
            }
            is PerformCall -> performCall(content.number)
            is Back -> findNavController().navigateUp()
            null -> Unit
        }
    }

    /**
     * Shows the overlay root or removes it from layout.
     */
    private fun setInterstitialVisible(visible: Boolean) {
        requireView().findViewById<View>(R.id.interstitialRoot)!!.setVisibleOrGone(visible)
    }

    /**
     * A link nothing can open is reported, and the page stays as it is.
     */
    private fun openExternalLink(url: String) {
        try {
            // Only ActivityNotFoundException is caught; any other exception from openUrl
            // propagates.
            webUtils.openUrl(url)
        } catch (exception: ActivityNotFoundException) {
            resolveAnalytics.trackReferralExternalLinkError()
            devAnalytics.recordNonFatal(exception)
        }
    }

    private fun performCall(number: String) {
        try {
            // With no app to handle the intent, startActivity throws ActivityNotFoundException,
            // caught below.
            startActivity(intentUtils.createDialIntent(number))
        } catch (exception: ActivityNotFoundException) {
            // Tagged with the screen name and the number tried.
            resolveAnalytics.trackOpenDialerError("Referral", number)
            devAnalytics.recordNonFatal(exception)
        }
    }
}
