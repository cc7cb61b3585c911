/*
 * Shows the something-not-right screen and connects its close and FAQ buttons to
 * DoesntLookRightViewModel. The fragment observes the view model's state and acts on the events it
 * delivers. The view model is obtained in onAttach, after injection, so it exists before
 * onViewCreated subscribes and before onResume tracks the view. A close event finishes the hosting
 * activity, and an FAQ event opens the URL it carries.
 */
package com.zaltelor.mobile.resolve.notright.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.utils.handleCtaClick
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.R.id as Id
import com.zaltelor.mobile.R.layout as Layout
import com.zaltelor.mobile.resolve.landingpage.presentation.ResolveFaqViewModelFactory
import com.zaltelor.mobile.resolve.notright.presentation.viewmodel.DoesntLookRightViewModel
import com.zaltelor.mobile.resolve.notright.presentation.view.event.CloseScreenEvent
import com.zaltelor.mobile.resolve.notright.presentation.view.event.OpenResolveLendersFaqPage
import com.zaltelor.mobile.resolve.notright.presentation.view.event.ResolveSomethingNotRightEvent
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ResolveSomethingNotRightFragment : BaseFragment() {

    @Inject
    lateinit var factory: ResolveFaqViewModelFactory

    private val layoutId: Int = Layout.fragment_something_not_right

    private lateinit var viewModel: DoesntLookRightViewModel

    override val layoutResource: Int get() = layoutId

    @Override
    override fun onAttach(context: Context) {
        // Injection runs first because factory is lateinit, and reading it before assignment
        // throws.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = obtainViewModel(factory, DoesntLookRightViewModel::class.java)
    }

    @Override
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen tracks it again.
        viewModel.trackDoesntLookRight()
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The click only asks the view model to show loading. The screen closes only when a
        // CloseScreenEvent reaches onEvent.
        requireView().findViewById<View>(Id.closeBtn)!!.setOnClickListener {
            viewModel.showLoading()
        }
        requireView().findViewById<CSPrimaryButton>(Id.visitFaq)!!.setOnClickListener {
            viewModel.showFaq()
        }
        viewModel.state.observeWithOwner(this, ::onEvent)
    }

    private fun closeScreen() {
        activity?.finish()
    }

    private fun openFaqUrl(url: String) {
        handleCtaClick(url)
    }

    private fun onEvent(event: Event<ResolveSomethingNotRightEvent>) {
        // Returns early when the event yields no content, so an event that was already handled
        // does nothing.
        val eventData: ResolveSomethingNotRightEvent = event.getContentIfNotHandled() ?: return
        // Both subclasses of the sealed event type are handled here, and a new subclass needs its
        // own branch.
        when (eventData) {
            is CloseScreenEvent -> closeScreen()
            is OpenResolveLendersFaqPage -> openFaqUrl(eventData.faqUrl)
        }
    }
}
