/*
 * Shows the FAQ screen and sends its two buttons to different places: close ends the host
 * activity, and visit asks the view model to open the article. Dependencies are injected in
 * onAttach, and the view model is then obtained from the injected factory. Once the view exists,
 * the fragment observes the view model's FAQ state. Each event it receives is consumed once, and
 * an OpenResolveFaqPage event passes its url to handleCtaClick.
 */
package com.zaltelor.mobile.resolve.faq.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.utils.handleCtaClick
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.resolve.R
import com.zaltelor.mobile.resolve.faq.presentation.view.event.OpenResolveFaqPage
import com.zaltelor.mobile.resolve.faq.presentation.view.event.ResolveFaqEvent
import com.zaltelor.mobile.resolve.faq.presentation.viewmodel.ResolveFaqViewModel
import com.zaltelor.mobile.resolve.faq.presentation.viewmodel.ResolveFaqViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ResolveFaqFragment : BaseFragment() {

    private lateinit var viewModel: ResolveFaqViewModel

    @Inject
    lateinit var factory: ResolveFaqViewModelFactory

    override val layoutResource = R.layout.fragment_resolve_faq

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = obtainViewModel(factory, ResolveFaqViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This finishes the whole host activity rather than popping back to an earlier fragment.
        view.findViewById<View>(R.id.closeBtn)!!.setOnClickListener {
            activity?.finish()
        }

        view.findViewById<CSPrimaryButton>(R.id.visitFaq)!!.setOnClickListener {
            viewModel.openFaqArticle()
        }

        viewModel.getFaqState().observeWithOwner(this, ::onEvent)
    }

    private fun onEvent(faqEvent: Event<out ResolveFaqEvent>) {
        // getContentIfNotHandled gives null for an event that was already consumed, so a
        // redelivered event does not reopen the page.
        when (val event = faqEvent.getContentIfNotHandled()) {
            is OpenResolveFaqPage -> handleCtaClick(event.url)
            null -> Unit
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
