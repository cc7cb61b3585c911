/*
 * Shows the report's accounts as a list and routes user actions back to AccountsPresenter. Dagger
 * injection in onAttach supplies the Navigator, the presenter factory and IntentFactory, and the
 * presenter is obtained right after. onViewCreated builds the delegate adapter, starts the
 * presenter and observes its viewData, which feeds both onNext and the ContentStateLayout, and it
 * also observes the presenter's navigation events. Clicks in the list call presenter methods, and
 * the resulting NavigationAction events are dispatched through the Navigator in onEvent.
 */
package com.zaltelor.mobile.report.account.presentation.list.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.observeResource
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ResultObserver
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.presentation.recycler.NestedRecyclerView
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.R.color as ColorRes
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.id as ViewIds
import com.zaltelor.mobile.report.account.presentation.list.adapter.AccountsSectionDelegate
import com.zaltelor.mobile.report.account.presentation.list.adapter.AccountsTitleDelegate
import com.zaltelor.mobile.report.accounts.presentation.list.AccountsPresenter
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.common.ContentStateLayout
import com.zaltelor.mobile.report.account.presentation.list.view.model.AccountsListItem
import com.zaltelor.mobile.report.account.presentation.list.view.model.Navigate
import com.zaltelor.mobile.report.account.presentation.list.view.model.NavigationAction
import com.zaltelor.mobile.report.account.presentation.list.view.model.OpenDeeplink
import com.zaltelor.mobile.report.account.presentation.list.view.model.ReportAccountsViewData
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ReportAccountsFragment : BaseFragment(), FullscreenConfigProvider, ResultObserver<ReportAccountsViewData> {
    @Inject
    lateinit var screenNavigator: Navigator

    @Inject
    lateinit var factory: ViewModelFactory<AccountsPresenter>

    @Inject
    lateinit var intentUtils: IntentFactory

    private lateinit var viewModel: AccountsPresenter

    private lateinit var adapter: DelegateAdapter<AccountsListItem>

    override val fullscreenConfiguration: FullscreenConfig = FullscreenConfig(
        false,
        false,
        ColorRes.pickled_bluewood
    )

    override val layoutResource: Int
        get() = LayoutIds.fragment_report_accounts

    override fun onAttach(context: Context) {
        // Injection has to come before obtainViewModel below, since factory is lateinit and
        // reading it while uninitialized throws.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = obtainViewModel(factory, AccountsPresenter::class.java)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onBackClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built before viewData is observed, so onNext never touches an
        // uninitialized lateinit adapter.
        setupRecyclerView()
        // The toolbar's navigation button goes up one level in the navigation graph through the
        // NavController.
        requireView().findViewById<Toolbar>(ViewIds.toolbar)!!.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // start must run before viewData is read so the observers attach to the data it loads.
        viewModel.start()
        val viewData = viewModel.viewData
        viewData.observeResource(viewLifecycleOwner, observer = this)
        requireView().findViewById<ContentStateLayout>(ViewIds.contentLayout)!!.observe(viewData, viewLifecycleOwner)
        viewModel.navigation.observeWithOwner(viewLifecycleOwner) { onEvent(it) }
        setupContentLayout()
    }

    override fun onLoading(isLoading: Boolean) {
    }

    private fun setupContentLayout() {
        val recyclerView = requireView().findViewById<ContentStateLayout>(ViewIds.contentLayout)!!
        // The first handler reruns viewModel.start; the second launches the email intent built by
        // IntentFactory.
        recyclerView.setClickListeners(viewModel::start) {
            startActivity(intentUtils.createEmailIntent(requireContext()))
        }
    }

    private fun setupRecyclerView() {
        adapter = DelegateAdapter(
            DelegateManager(
                AccountsTitleDelegate(),
                AccountsSectionDelegate(
                    viewModel::onAccountClicked,
                    { vertical, destination -> viewModel.onCarouselClicked(destination, vertical) },
                    viewModel::dismissOffersCta
                )
            )
        )
        // Stable ids must be set before the adapter is attached to the RecyclerView below, which
        // rejects this change once observers are registered.
        adapter.setHasStableIds(true)
        requireView().findViewById<NestedRecyclerView>(ViewIds.recyclerView)!!.apply {
            layoutManager = LinearLayoutManager(context)
            // Qualified with the fragment label because inside apply a bare adapter would resolve
            // to the RecyclerView's own adapter property.
            adapter = this@ReportAccountsFragment.adapter
        }
    }

    private fun onEvent(event: Event<NavigationAction>) {
        // A null result from getContentIfNotHandled, or any NavigationAction other than Navigate
        // and OpenDeeplink, reaches else and does nothing.
        when (val action = event.getContentIfNotHandled()) {
            is Navigate -> screenNavigator.navigateTo(action.id, action.bundle)
            is OpenDeeplink -> screenNavigator.openDeeplink(action.destination, action.source)
            else -> Unit
        }
    }

    override fun onNext(viewData: ReportAccountsViewData) {
        // Each emission replaces the whole item list, and notifyDataSetChanged rebinds every row,
        // with no diffing between the old and new lists.
        adapter.setItems(viewData.list)
        adapter.notifyDataSetChanged()
    }

    override fun onError(error: Throwable) {
    }
}
