/*
 * Shows a menu list and an account button, both driven by a presenter, and passes navigation
 * events to the injected Navigator. onAttach injects dependencies, builds the presenter and starts
 * loading the menu. onViewCreated builds the list adapter, then subscribes to viewData and
 * navigationEvents. Each viewData emission reaches onNext, which refills the list and rebinds the
 * account button, and onResume reports each showing of the screen to the presenter.
 */
package com.zaltelor.mobile.more.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ResultObserver
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.observeResource
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.design.account.AccountToolbarButton
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.more.R
import com.zaltelor.mobile.more.adapter.MoreAdapter
import com.zaltelor.mobile.more.presentation.view.navigation.MoreNavigationAction
import com.zaltelor.mobile.more.presentation.view.navigation.MoreNavigationItem
import com.zaltelor.mobile.more.presentation.view.navigation.MoreViewData
import com.zaltelor.mobile.more.presentation.view.navigation.Navigate
import com.zaltelor.mobile.more.presentation.viewmodel.MorePresenter
import com.zaltelor.mobile.more.presentation.viewmodel.MorePresenterImpl
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class MoreFragment :
    BaseFragment(),
    FullscreenConfigProvider,
    ResultObserver<MoreViewData> {

    /**
     * Must be set before onAttach calls obtainViewModel; MoreFragmentInjection can also assign it
     * directly.
     */
    @Inject
    lateinit var factory: ViewModelFactory<MorePresenterImpl>

    @Inject
    lateinit var screenNavigator: Navigator

    override val layoutResource: Int
            = R.layout.fragment_more

    /**
     * Keeps the bottom navigation bar and draws under the status bar; it also supplies the tint
     * colour that setupRecycler hands to MoreAdapter.
     */
    override val fullscreenConfiguration = FullscreenConfig(
            hidesBottomNavigationBar = false,
            drawsBehindStatusbar = true,
            statusbarColor = R.color.pickled_bluewood
    )

    lateinit var viewModel: MorePresenter

    private lateinit var delegateAdapter: DelegateAdapter<MoreNavigationItem>

    override fun onAttach(context: Context) {
        // Injection runs first because the factory it sets is used two lines below.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = obtainViewModel(factory, MorePresenterImpl::class.java)
        // Loading starts before any view exists, so the list only receives results through the
        // viewData observation set up in onViewCreated.
        viewModel.loadMenu()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onScreenShown()
    }

    /**
     * Runs on every onNext, so the style and click listener are set again each time along with the
     * dot state.
     */
    private fun bindAccountButton(dotVisible: Boolean) {
        val accountButton = requireView().findViewById<AccountToolbarButton>(R.id.accountButton)
        accountButton.style = AccountToolbarButton.ButtonStyle.OUTLINE
        accountButton.setOnClickListener { viewModel.onAccountClicked() }
        accountButton.dotVisible = dotVisible
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
        // The padding keeps the toolbar below the status bar, since the fullscreen configuration
        // draws behind it.
        toolbar.addTopPaddingForStatusBar()

        // Must come before the viewData observation, because onNext uses delegateAdapter and would
        // throw if it were still uninitialised.
        setupRecycler()

        viewModel.viewData.observeResource(
            owner = this,
            observer = this
        )

        viewModel.navigationEvents.observeWithOwner(this, this::onEvent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onEvent(event: Event<MoreNavigationAction>) {
        // A null or non-Navigate action falls to the empty branch, so only Navigate reaches the
        // navigator.
        event.getContentIfNotHandled().let { action ->
            when (action) {
                is Navigate -> screenNavigator.navigateTo(action.navigationId, action.arguments)
                else -> {}
            }
        }
    }

    private fun setupRecycler() {
        val delegates = arrayOf(
            MoreAdapter(
                fullscreenConfiguration.bottomNavigationBarConfiguration.tintColor,
                viewModel::onMenuItemClicked
            )
        )
        // With a single delegate, every item is drawn by MoreAdapter, and clicks are reported to
        // the presenter.
        delegateAdapter = DelegateAdapter(DelegateManager(*delegates))

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = delegateAdapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onNext(viewData: MoreViewData) {
        // The whole list is replaced and redrawn on each emission, with no diffing.
        delegateAdapter.setItems(viewData.navigationItems)
        delegateAdapter.notifyDataSetChanged()
        bindAccountButton(viewData.accountDotVisible)
    }

    override fun onLoading(loading: Boolean) {
    }

    override fun onError(error: Throwable) {
    }
}
