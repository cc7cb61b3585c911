/*
 * Shows a list of past searches under a collapsing header, driven by a view model built from an
 * injected factory. Dependencies are injected in onAttach before the view model is obtained.
 * onViewCreated then builds the adapter, starts the view model and observes its view data, and
 * each emission reaches onNext to set the toolbar title, header text and list rows. The content
 * layout observes the same data; its retry restarts the view model and its contact option sends an
 * email intent. Tapping a history row opens the detail screen with that row's search id.
 */
package com.zaltelor.mobile.report.searches.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.observeResource
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.observe.ResultObserver
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.creditreport.R
import com.zaltelor.mobile.report.searches.presentation.adapter.SearchEmptyDelegate
import com.zaltelor.mobile.report.searches.presentation.adapter.SearchHeaderDelegate
import com.zaltelor.mobile.report.searches.presentation.adapter.SearchHistoryDelegate
import com.zaltelor.mobile.report.searches.viewmodel.SearchesContract
import com.zaltelor.mobile.report.searches.viewmodel.SearchesViewModel
import com.zaltelor.mobile.report.searches.viewmodel.SearchesViewModelFactory
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.report.searches.presentation.view.items.SearchItem
import com.zaltelor.mobile.report.searches.presentation.view.items.SearchesViewData
import com.google.android.material.appbar.AppBarLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_searches.*

class SearchesFragment : BaseFragment(),
    FullscreenConfigProvider,
    ResultObserver<SearchesViewData> {

    @Inject
    lateinit var factory: SearchesViewModelFactory

    private lateinit var viewModel: SearchesContract

    private lateinit var adapter: DelegateAdapter<SearchItem>

    @Inject
    lateinit var screenNavigator: Navigator

    @Inject
    lateinit var intentUtils: IntentFactory

    override val layoutResource = R.layout.fragment_searches

    override val fullscreenConfiguration = FullscreenConfig(
        false,
        false,
        R.color.pickled_bluewood
    )

    // Fades the header text out as the app bar collapses.
    private val offsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
        if (isAdded) {
            // The range is negated because verticalOffset runs from 0 down to minus the range as
            // the bar collapses, which keeps the ratio between 0 and 1. With a range of 200 and an
            // offset of -50 the ratio is 0.25 and alpha is 0.5, so the header is fully transparent
            // by half collapse.
            val scrollRange = -appBarLayout.totalScrollRange
            val alpha = 1 - ((verticalOffset / scrollRange.toFloat()) * 2)
            headerTextView.alpha = alpha
        }
    }

    override fun onAttach(context: Context) {
        // obtainViewModel below reads factory, which only this injection sets, so the injection
        // has to come first.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = obtainViewModel(factory, SearchesViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first, so coming back from the detail screen
        // triggers it again.
        viewModel.trackView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        appBarLayout.addOnOffsetChangedListener(offsetListener)
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        // This runs on each view creation, so a recreated view starts the view model again before
        // it re-observes the data.
        viewModel.start()
        val viewData = viewModel.viewData
        viewData.observeResource(this, observer = this)
        // The same data also goes to contentLayout, with this fragment as the lifecycle owner.
        contentLayout.observe(viewData, this)
        setupContentState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLoading(loading: Boolean) {}

    override fun onError(error: Throwable) {}

    override fun onNext(viewData: SearchesViewData) {
        toolbar.title = viewData.toolbarTitle
        headerTextView.text = viewData.headerText
        adapter.setItems(viewData.data)

        // The list is fully refreshed after each emission, so every visible row rebinds.
        adapter.notifyDataSetChanged()
    }

    private fun setupContentState() {
        contentLayout.setClickListeners(
            retryClickListener = viewModel::start,
            contactUsClickListener = {
                val intent = intentUtils.createEmailIntent(requireContext())
                startActivity(intent)
            }
        )
    }

    private fun setupRecyclerView() {
        adapter = DelegateAdapter(delegateManager = DelegateManager(
            SearchHeaderDelegate(),
            SearchHistoryDelegate(::openSearchDetail),
            SearchEmptyDelegate()))
        // This is set before the adapter is attached, because RecyclerView refuses to change
        // stable ids once the adapter has observers.
        adapter.setHasStableIds(true)

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }

    private fun openSearchDetail(searchId: Long) {
        // The bundle carries the id under the "search_id" key, which
        // SearchesDetailFragmentArgs.fromBundle requires on the detail side.
        screenNavigator.navigateTo(R.id.navigation_report_search_detail,
            SearchesDetailFragmentArgs(searchId).toBundle()
        )
    }
}
