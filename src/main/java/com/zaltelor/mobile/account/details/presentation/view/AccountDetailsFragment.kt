/*
 * Shows account detail cells and routes row taps to edit pages. onAttach injects dependencies,
 * then gets the view model, whose viewData feeds both the content-state layout and onViewData. Row
 * taps go through AccountDetailsAdapter into viewModel.navigateToPage, and navigationEvents come
 * back to onEvent, which navigates. Details reload on every onStart and from the retry action, and
 * every resume logs an analytics open.
 */
package com.zaltelor.mobile.account.details.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.AndroidSupportInjection
import com.zaltelor.mobile.account.R
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.accountdetails.model.AccountDetailsCellViewData
import com.zaltelor.mobile.accountdetails.model.Navigate
import com.zaltelor.mobile.accountdetails.model.AccountDetailsNavigation
import com.zaltelor.mobile.accountdetails.model.AccountDetailsViewData
import com.zaltelor.mobile.personaldetails.presentation.PersonalDetailViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.common.ContentStateLayout
import javax.inject.Inject

class AccountDetailsFragment : BaseFragment(), FullscreenConfigProvider {

    /**
     * Lazy, so viewModel::navigateToPage is bound only on first use, after onAttach has set
     * viewModel; touching it earlier would throw for the uninitialised lateinit.
     */
    private val sectionsAdapter: DelegateManager<AccountDetailsCellViewData> by lazy {
        DelegateManager(AccountDetailsAdapter(viewModel::navigateToPage))
    }

    /**
     * One adapter instance outlives views: it is reattached to each new RecyclerView and refilled
     * by onViewData.
     */
    private val detailsAdapter: DelegateAdapter<AccountDetailsCellViewData> by lazy {
        DelegateAdapter(sectionsAdapter)
    }

    private lateinit var viewModel: PersonalDetailViewModel

    @Inject
    lateinit var factory: ViewModelFactory<PersonalDetailViewModel>

    @Inject
    lateinit var intentUtils: IntentFactory

    @Inject
    lateinit var sectionAnalytics: SectionAnalytics

    override val layoutResource: Int
        get() = R.layout.fragment_account_details

    override fun onAttach(context: Context) {
        // Injection runs first because factory, read a few lines below, is set only by it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // Scoped to this fragment's ViewModelStore, so the same instance survives configuration
        // changes.
        viewModel = ViewModelProviders.of(this, factory).get(PersonalDetailViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including a return from an edit page, not just the first display.
        sectionAnalytics.openMyDetails()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! makes a layout without a toolbar fail at once instead of later.
        view.findViewById<Toolbar>(R.id.toolbar)!!
            .setNavigationOnClickListener { findNavController().navigateUp() }

        view.findViewById<Toolbar>(R.id.toolbar)!!.addTopPaddingForStatusBar()

        // The same viewData stream drives the state layout and onViewData below.
        val viewData = viewModel.viewData

        view.findViewById<ContentStateLayout>(R.id.contentStateLayout)!!
            .observe(viewData, viewLifecycleOwner)

        // Bound to viewLifecycleOwner so observers stop with the view and are not stacked when the
        // view is recreated.
        viewData.observeResourceCallbacks(viewLifecycleOwner, onNext = ::onViewData)

        view.findViewById<RecyclerView>(R.id.recyclerView)!!
            .adapter = detailsAdapter

        viewModel.navigationEvents.observeWithOwner(viewLifecycleOwner, ::onEvent)

        // Retry reloads the details; the other action opens an e-mail intent
        view.findViewById<ContentStateLayout>(R.id.contentStateLayout)!!
            .setClickListeners(viewModel::loadPersonalDetails) {
                startActivity(
                    intentUtils.createEmailIntent(
                        requireContext()
                    )
                )
            }
    }

    override fun onStart() {
        super.onStart()
        // Loading here rather than in onViewCreated refetches the details each time the screen
        // becomes visible again, such as after returning from an edit page.
        viewModel.loadPersonalDetails()
    }

    private fun onEvent(event: Event<AccountDetailsNavigation>) {
        // Anything other than Navigate, including a null content, falls to the else branch and is
        // ignored.
        when (val content = event.getContentIfNotHandled()) {
            is Navigate -> with(findNavController()) {
                // The destination id and its arguments both come from the event.
                navigate(content.id, content.bundle)
            }
            else -> Unit
        }
    }

    private fun onViewData(viewData: AccountDetailsViewData) {
        // requireView throws without a view; the observer is tied to viewLifecycleOwner, so it
        // delivers only while one exists.
        with(requireView().findViewById<Toolbar>(R.id.toolbar)!!) {
            title = viewData.title
        }
        detailsAdapter.setItems(viewData.cells)
        // Every row is redrawn on each emission; nothing is diffed.
        detailsAdapter.notifyDataSetChanged()
    }
}
