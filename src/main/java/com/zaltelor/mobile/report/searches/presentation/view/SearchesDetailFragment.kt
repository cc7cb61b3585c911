/*
 * Shows the detail of one search as a list. onAttach injects dependencies and obtains the view
 * model, and onViewCreated reads searchId from the arguments and opens it on the view model. It
 * then subscribes both this fragment and the content-state layout to viewData. Each
 * SearchDetailViewData that arrives sets the toolbar title and replaces the adapter's items, which
 * a month delegate and a row delegate render. The content layout's retry action calls
 * viewModel.retry, its contact action starts an email intent, and onResume asks the view model to
 * track a view.
 */
package com.zaltelor.mobile.report.searches.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.binding.observeResource
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.observe.ResultObserver
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.common.ContentStateLayout
import com.zaltelor.mobile.report.R
import com.zaltelor.mobile.report.searches.presentation.adapter.SearchDetailMonthDelegate
import com.zaltelor.mobile.report.searches.presentation.adapter.SearchDetailRowDelegate
import com.zaltelor.mobile.report.searches.presentation.view.items.SearchDetailViewData
import com.zaltelor.mobile.report.searches.presentation.view.items.SearchViewItem
import com.zaltelor.mobile.report.searches.viewmodel.SearchDetailContract
import com.zaltelor.mobile.report.searches.viewmodel.SearchDetailViewModel
import com.zaltelor.mobile.report.searches.viewmodel.SearchDetailViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SearchesDetailFragment : BaseFragment(), FullscreenConfigProvider, ResultObserver<SearchDetailViewData> {

    override val layoutResource: Int = R.layout.fragment_searches_detail
    /**
     * Keeps the bottom navigation bar visible, does not draw behind the status bar and tints it
     * with pickled_bluewood.
     */
    override val fullscreenConfiguration = FullscreenConfig(
        hidesBottomNavigationBar = false,
        drawsBehindStatusbar = false,
        statusbarColor = R.color.pickled_bluewood
    )

    @Inject
    lateinit var factory: SearchDetailViewModelFactory

    @Inject
    lateinit var intentUtils: IntentFactory

    private lateinit var viewModel: SearchDetailContract
    private lateinit var adapter: DelegateAdapter<SearchViewItem>

    override fun onAttach(context: Context) {
        // Injection comes first because factory must be set before obtainViewModel reads it below,
        // and viewModel must exist before onViewCreated and onResume use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = obtainViewModel(factory, SearchDetailViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's navigation icon pops this destination off the navigation back stack.
        requireView().findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener { findNavController().navigateUp() }

        // arguments!! throws if the fragment was created without arguments, and
        // SearchesDetailFragmentArgs reads searchId from that bundle.
        val searchId = SearchesDetailFragmentArgs.fromBundle(arguments!!).searchId

        // This runs on every view creation, including when the fragment returns from the back
        // stack with a new view.
        viewModel.open(searchId)

        val viewData = viewModel.viewData
        viewData.observeResource(
            this,
            observer = this
        )

        val contentLayout = requireView().findViewById<ContentStateLayout>(R.id.contentLayout)!!
        // The same viewData feeds both the list, through onNext, and this content layout.
        contentLayout.observe(viewData, this)

        setupRecyclerView()
        setupContentLayout()
    }

    private fun setupContentLayout() {
        val contentLayout = requireView().findViewById<ContentStateLayout>(R.id.contentLayout)!!
        contentLayout.setClickListeners(
            retryClickListener = viewModel::retry,
            contactUsClickListener = { startActivity(intentUtils.createEmailIntent(requireContext())) }
        )
    }

    private fun setupRecyclerView() {
        // setHasStableIds(true) tells RecyclerView that getItemId values identify the same item
        // across updates.
        adapter = DelegateAdapter(
            DelegateManager(
                SearchDetailMonthDelegate(),
                SearchDetailRowDelegate()
            )
        ).apply { setHasStableIds(true) }

        requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified name is needed because inside apply, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@SearchesDetailFragment.adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each emission replaces the whole list and calls notifyDataSetChanged, so every visible row
     * is rebound, and the toolbar title follows sectionTitle.
     */
    override fun onNext(viewData: SearchDetailViewData) {
        requireView().findViewById<Toolbar>(R.id.toolbar)!!.title = viewData.sectionTitle

        adapter.setItems(viewData.items)
        adapter.notifyDataSetChanged()
    }

    override fun onError(error: Throwable) {
    }

    override fun onLoading(loading: Boolean) {
    }
}
