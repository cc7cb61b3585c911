/*
 * Shows a feedback form as pages in a pager the user cannot swipe, using nav arguments to choose
 * which form to load. Dagger fills the presenter factory in onAttach. onViewCreated then gets the
 * presenter, subscribes this fragment to its view data and status, attaches an empty adapter and,
 * as the last step, starts the load. Each result it emits replaces every page and moves to its
 * current page, and loading results show or hide a loading container.
 */
package com.zaltelor.mobile.feedback_capture.feature.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.navigation.fragment.navArgs

import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ResultObserver
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResource
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.view.NonSwipeableViewPager
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.feedback_capture.feature.view.model.FeedbackCaptureFormViewData
import com.zaltelor.mobile.feedbackcapture.R
import com.zaltelor.mobile.feedbackcapture.presentation.FeedbackCapturePresenter

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class FeedbackCaptureFragment : BaseFragment(), ResultObserver<FeedbackCaptureFormViewData> {
    override val layoutResource: Int = R.layout.fragment_feedback_capture

    /**
     * The pager is notified before the page is moved, so its cached count matches the new list.
     * With 3 pages, a currentPage of 5 is then clamped to index 2.
     */
    override fun onNext(result: FeedbackCaptureFormViewData) {
        with(result) {
            viewPagerAdapter.setItems(pages)
            viewPagerAdapter.notifyDataSetChanged()
            viewPager.currentItem = currentPage
        }
    }

    override fun onError(result: Throwable) {}

    private fun onEvent(event: Event<*>) {}

    /**
     * Built lazily from the fragment's arguments on first access, so a missing formId or
     * shouldSkipFirstPage throws here, when onViewCreated reads it.
     */
    private val args: FeedbackCaptureFragmentArgs by navArgs()

    private lateinit var viewPager: NonSwipeableViewPager

    private lateinit var viewPagerAdapter: FeedbackPagerAdapter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so factory is set before onViewCreated reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    @Inject
    lateinit var factory: ViewModelFactory<FeedbackCapturePresenter>

    lateinit var viewModel: FeedbackCapturePresenter

    override fun onLoading(result: Boolean) {
        // true shows the loading container and false hides it (gone).
        view!!.findViewById<FrameLayout>(R.id.loadingContainer)!!.setVisibleOrGone(result)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The presenter must exist before the observers below can subscribe to it.
        viewModel = obtainViewModel(
            factory = factory,
            viewModelClass = FeedbackCapturePresenter::class.java
        )

        viewModel.viewData.observeResource(
            owner = this,
            observer = this
        )

        viewModel.status.observeWithOwner(
            owner = this,
            onNext = ::onEvent
        )

        viewPager = getView()?.findViewById(R.id.feedbackCaptureViewPager)!!
        // Starts with zero pages until the first onNext supplies real ones.
        viewPagerAdapter = FeedbackPagerAdapter().apply {
            setItems(emptyList())
        }
        viewPager.adapter = viewPagerAdapter
        // With swiping off, pages change only through the currentPage set in onNext.
        viewPager.setPagingEnabled(false)
        // The load is requested last, so the first result finds the observers and adapter in
        // place.
        viewModel.loadFeedbackCapture(args.formId,args.shouldSkipFirstPage)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
