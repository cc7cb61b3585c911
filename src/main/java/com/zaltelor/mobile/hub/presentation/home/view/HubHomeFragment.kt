/*
 * Builds the hub screen around one of two view models, picked from the fragment arguments:
 * HomeViewModel when there is no category id, and a CategoryDetailViewModel set to that id when
 * there is one. View data arrives through the ResultObserver callbacks onLoading, onNext and
 * onError, which drive the loader, the error view and a delegate adapter of section headers,
 * carousels, courses and categories. Each navigation event is consumed once. A course opens its
 * plan through the injected Navigator. A category pushes this same fragment again, with a back
 * arrow and the category's id and title in its arguments.
 */
package com.zaltelor.mobile.hub.presentation.home.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltelor.mobile.coaching.events.CoachingHubEvent
import com.zaltelor.mobile.coaching.hub.ui.CategoryDetailViewModel
import com.zaltelor.mobile.coaching.hub.ui.HomeViewModel
import com.zaltelor.mobile.coaching.hub.ui.HubViewModel
import com.zaltelor.mobile.coaching.hub.ui.HubViewModelFactory
import com.zaltelor.mobile.coaching.presentation.plan.view.PlanFragmentArgs
import com.zaltelor.mobile.coachinghub.component.coachingHubComponent
import com.zaltelor.mobile.coachinghub.viewdata.HubItemViewData
import com.zaltelor.mobile.coachinghub.viewdata.HubViewData
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.observeResource
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ResultObserver
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.hub.R
import com.zaltelor.mobile.hub.presentation.adapters.CarouselAdapter
import com.zaltelor.mobile.hub.presentation.adapters.CourseAdapter
import com.zaltelor.mobile.hub.presentation.adapters.CourseCategoryAdapter
import com.zaltelor.mobile.hub.presentation.adapters.SectionHeaderAdapter
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_hub_home.*

/**
 * The coaching hub: courses in progress, recommended courses and the course categories. Opened
 * with a category id (from a category tap) it shows that category's courses instead.
 */
class HubHomeFragment : BaseFragment(), ResultObserver<HubViewData> {

    @Inject
    lateinit var factory: HubViewModelFactory

    @Inject
    lateinit var screenNavigator: Navigator

    @Inject
    lateinit var intentUtils: IntentFactory

    override val layoutResource: Int = R.layout.fragment_hub_home

    // Either HomeViewModel or CategoryDetailViewModel, chosen in onViewCreated before any callback
    // reads it.
    private lateinit var viewModel: HubViewModel
    private lateinit var adapter: DelegateAdapter<HubItemViewData>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injected in onAttach, so factory, screenNavigator and intentUtils are set before
        // onViewCreated uses them.
        context.coachingHubComponent?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The id is written by onNavigationEvent below; whether it is present alone decides which
        // view model backs the screen.
        val categoryId = arguments?.getString(KEY_CATEGORY_ID)
        viewModel = if (categoryId == null) {
            obtainViewModel(factory, HomeViewModel::class.java)
        } else {
            // categoryId is set right after the view model is obtained and before start() is
            // called below, so the first load is for that category.
            obtainViewModel(factory, CategoryDetailViewModel::class.java).also { it.categoryId = categoryId }
        }
        // Missing arguments fall back to an empty bundle, so fromBundle always has a bundle to
        // read.
        val args = HubHomeFragmentArgs.fromBundle(arguments ?: Bundle())
        if (args.backArrowVisible) {
            hubToolbar.setNavigationIcon(R.drawable.ic_arrow_back)
            hubToolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        }
        // Null when there is no category title; the home screen then gets its title from the
        // header in onNext.
        hubToolbar.title = arguments?.getString(KEY_CATEGORY_TITLE)

        // The carousel is told whether this is the home screen (no category id), and carousel and
        // course rows report clicks to the same onCourseClicked.
        adapter = DelegateAdapter(
            DelegateManager(
                SectionHeaderAdapter(),
                CarouselAdapter(!viewModel.hasCategoryId(), viewModel::onCourseClicked, viewModel::resetCourse),
                CourseAdapter(viewModel::onCourseClicked),
                CourseCategoryAdapter(viewModel::selectCategory)
            )
        )
        hubRecycler.layoutManager = LinearLayoutManager(context)
        hubRecycler.adapter = adapter
        // The fragment is its own observer, so loading, data and errors land in onLoading, onNext
        // and onError.
        viewModel.viewData.observeResource(this, observer = this)
        viewModel.navigationEvents.observeWithOwner(this, ::onNavigationEvent)
        // Retry simply restarts the view model's load.
        errorView.retryClickListener = { viewModel.start() }
        errorView.contactUsClickListener = { startActivity(intentUtils.createEmailIntent(requireActivity())) }
        // A state restore starts no new load; the screen shows whatever viewData already holds.
        if (savedInstanceState == null) viewModel.start()
    }

    override fun onResume() {
        super.onResume()
        // Forwarded on every resume, including the first one, which comes right after
        // onViewCreated.
        viewModel.onResume()
    }

    override fun onNext(viewData: HubViewData) {
        // Category screens keep the title from their arguments; only the home screen takes the
        // header from the data.
        if (!viewModel.hasCategoryId()) hubToolbar.title = viewData.header
        adapter.updateItems(viewData.data)
        // The whole list is redrawn on each update.
        adapter.notifyDataSetChanged()
    }

    override fun onLoading(isLoading: Boolean) {
        hubLoader.visibility = if (isLoading) View.VISIBLE else View.GONE
        // Any loading change, on or off, hides the error view.
        errorView.hide()
    }

    override fun onError(error: Throwable) {
        // An error also ends loading, so the loader is hidden as the error view appears.
        hubLoader.visibility = View.GONE
        errorView.show()
    }

    private fun onNavigationEvent(event: Event<CoachingHubEvent>) {
        // getContentIfNotHandled yields an event's content only once; a repeated delivery gives
        // null and does nothing.
        when (val navigationEvent = event.getContentIfNotHandled()) {
            is CoachingHubEvent.OpenPlanEvent -> screenNavigator.navigateTo(
                R.id.navigation_coaching_plan,
                PlanFragmentArgs(navigationEvent.courseId, navigationEvent.initialPage).toBundle()
            )
            is CoachingHubEvent.OpenCategoryEvent -> findNavController().navigate(
                R.id.navigation_coaching_category,
                HubHomeFragmentArgs(backArrowVisible = true).toBundle().apply {
                    // The pushed fragment reads these two keys in onViewCreated: the id selects
                    // CategoryDetailViewModel there and the title becomes its toolbar title.
                    putString(KEY_CATEGORY_ID, navigationEvent.categoryId)
                    putString(KEY_CATEGORY_TITLE, navigationEvent.categoryTitle)
                }
            )
            null -> Unit
        }
    }

    // Keys shared by the writer in onNavigationEvent and the reader in onViewCreated.
    private companion object {
        const val KEY_CATEGORY_ID = "categoryId"
        const val KEY_CATEGORY_TITLE = "categoryTitle"
    }
}
