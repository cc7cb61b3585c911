/*
 * Shows one lender's FAQ page. After injection in onAttach it obtains LenderFaqViewModel.
 * onViewCreated then wires the close, retry and call-to-action handlers, subscribes to the view
 * model's view data and navigation events, and asks it to load the FAQ named by the fragment
 * arguments. onNext renders the title and content through the markdown parser and shows or hides
 * the button. Button taps go to the view model, which answers with an FaqAction event that onEvent
 * turns into an external link or a dialer intent.
 */
package com.zaltelor.mobile.resolve.lenders.presentation.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Bundle
import android.view.View
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.markdown.MarkdownParser
import com.zaltelor.mobile.resolve.R
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.FaqAction
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.OpenDialer
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.OpenFaqLink
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.ResolveLenderFaqViewData
import com.zaltelor.mobile.contact.ui.chat.LenderFaqViewModel
import com.zaltelor.mobile.contact.ui.chat.LenderFaqViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_resolve_lender_faq.*

class ResolveLenderFaqFragment : BaseFragment() {

    @Inject
    lateinit var intentUtils: IntentFactory

    @Inject
    lateinit var webUtils: LinkLauncher

    @Inject
    lateinit var factory: LenderFaqViewModelFactory

    @Inject
    lateinit var resolveAnalytics: ResolveAnalytics

    @Inject
    lateinit var devAnalytics: CrashReporter

    @Inject
    lateinit var markdown: MarkdownParser

    private lateinit var viewModel: LenderFaqViewModel

    override val layoutResource = R.layout.fragment_resolve_lender_faq

    override fun onAttach(context: Context) {
        // Injection comes first so that factory is set before obtainViewModel reads it below;
        // reading a lateinit field before it is set throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = obtainViewModel(factory, LenderFaqViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        closeBtn.setOnClickListener { activity?.finish() }
        setupRetry()
        faqCta.setOnClickListener(::onCtaClicked)

        val viewDataSource = viewModel.viewData
        viewDataSource.observeResourceCallbacks(
            this,
            onNext = ::onNext
        )
        contentLayout.observe(viewDataSource, this)
        viewModel.navigation.observeWithOwner(this, ::onEvent)

        // The load is requested only after the observers and retry handlers are in place;
        // requireArguments throws IllegalStateException when the fragment has no arguments.
        val args = ResolveLenderFaqFragmentArgs.fromBundle(requireArguments())
        viewModel.loadLenderFaq(args.lenderName, args.id)
    }

    fun onNext(viewData: ResolveLenderFaqViewData) = with(viewData) {
        titleText.text = markdown.renderMarkdown(title)
        contentText.text = markdown.renderMarkdown(content)
        faqCta.text = ctaCopy
        faqCta.setVisibleOrGone(ctaVisible)
    }

    private fun setupRetry() {
        contentLayout.setClickListeners(viewModel::retryFetch) {
            startActivity(intentUtils.createDefaultEmailIntent(requireContext()))
        }
    }

    private fun onCtaClicked(view: View) {
        viewModel.onFaqActionClicked()
    }

    private fun onEvent(faqAction: Event<FaqAction>) {
        // The else branch covers a null result from getContentIfNotHandled as well as any other
        // FaqAction type, and both do nothing.
        when (val action = faqAction.getContentIfNotHandled()) {
            is OpenFaqLink -> openWebLink(action.url)
            is OpenDialer -> openReferralLink(action.number)
            else -> {}
        }
    }

    // Only ActivityNotFoundException is caught: when no installed app can open the URL, the
    // failure is tracked and recorded as non-fatal instead of crashing the screen, while other
    // exceptions still propagate.
    private fun openWebLink(url: String) = try {
        webUtils.openLink(requireActivity(), url)
    } catch (e: ActivityNotFoundException) {
        resolveAnalytics.trackLenderFaqExternalLinkError()
        devAnalytics.recordNonFatal(e)
    }

    // Follows the same pattern as openWebLink for the phone number, with the error event tagged
    // "Referral" together with the number that could not be dialled.
    private fun openReferralLink(number: String) = try {
        startActivity(intentUtils.createDialIntent(number))
    } catch (e: ActivityNotFoundException) {
        resolveAnalytics.trackOpenDialerError("Referral", number)
        devAnalytics.recordNonFatal(e)
    }
}
