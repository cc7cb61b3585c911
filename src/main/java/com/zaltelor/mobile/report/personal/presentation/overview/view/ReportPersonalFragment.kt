/*
 * Shows a personal report as a scrolling list. In onAttach it injects its dependencies, gets the
 * presenter-backed view model and starts loading the report before any view exists. Once the view
 * is created it wires the app bar fade, toolbar back navigation, the list adapter and observers on
 * viewData and viewState. Report data reaches onNext, which sets the title and header and replaces
 * the list items, while ContentStateLayout observes the same data. Cell clicks open the detail
 * destination, actionable cells go to viewModel.onAction, and navigation events from viewState go
 * to the injected navigator.
 */
package com.zaltelor.mobile.report.personal.presentation.overview.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.binding.observeResource
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.observe.ResultObserver
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.common.ContentStateLayout
import com.zaltelor.mobile.report.personal.presentation.detail.view.ReportPersonalDetailFragmentArgs
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.CellViewData
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.ReportPersonalNavigateEvent
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.ReportPersonalViewData
import com.zaltelor.mobile.reportfeature.R
import com.zaltelor.mobile.k0.k.h.detail.DetailType
import com.zaltelor.mobile.report.personal.overview.adapter.ActionableCellDelegate
import com.zaltelor.mobile.report.personal.overview.adapter.NoInfoCellDelegate
import com.zaltelor.mobile.report.personal.overview.adapter.PersonalCellDelegate
import com.zaltelor.mobile.report.personal.overview.adapter.TitleCellDelegate
import com.zaltelor.mobile.report.personal.presentation.overview.presenter.ReportPersonalContract
import com.zaltelor.mobile.report.personal.presentation.overview.presenter.ReportPersonalPresenter
import com.google.android.material.appbar.AppBarLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ReportPersonalFragment : BaseFragment(), FullscreenConfigProvider, ResultObserver<ReportPersonalViewData> {
    override val layoutResource = R.layout.fragment_report_personal

    @Inject
    lateinit var factory: ViewModelFactory<ReportPersonalPresenter>
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var intentUtils: IntentFactory

    private lateinit var viewModel: ReportPersonalContract
    private lateinit var adapter: DelegateAdapter<CellViewData>

    // Fades the header text out while the app bar collapses
    private val appBarOffsetListener = object: AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            // Offset callbacks can still arrive when the fragment is not added, and requireView
            // below would then throw.
            if (!isAdded) {
                return
            }
            val totalScrollRange = appBarLayout.totalScrollRange
            // verticalOffset runs from 0 (expanded) down to -totalScrollRange, so with a range of
            // 400 an offset of -100 gives 0.25 and an alpha of 0.5.
            val percentageScroll = verticalOffset.toFloat() / -totalScrollRange
            // The factor of 2 hides the header by half collapse, and past that the alpha drops
            // below zero.
            val scrollAlpha = 1f - percentageScroll * 2

            val headerTextView = requireView().findViewById<TextView>(R.id.headerTextView)
            headerTextView.alpha = scrollAlpha
        }
    }

    private val fullscreenConfig = FullscreenConfig(false, false, R.color.pickled_bluewood)

    override val fullscreenConfiguration: FullscreenConfig
        get() = fullscreenConfig

    override fun onAttach(context: Context) {
        // Injection comes first because obtainViewModel two lines down reads the factory field.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = obtainViewModel(factory, ReportPersonalPresenter::class.java)
        // Loading starts before the view exists, and the observers registered in onViewCreated
        // receive the result.
        viewModel.loadReport()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen is tracked again.
        viewModel.trackView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appBarLayout = requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
        appBarLayout.addOnOffsetChangedListener(appBarOffsetListener)

        // This has to run before viewData is observed, because onNext uses the lateinit adapter
        // that is created here.
        setupRecyclerView()
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        val liveData = viewModel.viewData
        // Tying the observers to viewLifecycleOwner removes them when the view is destroyed while
        // the fragment stays attached.
        liveData.observeResource(viewLifecycleOwner, observer = this)

        val contentLayout = requireView().findViewById<ContentStateLayout>(R.id.contentLayout)
        contentLayout.observe(liveData, viewLifecycleOwner)

        // Only content not yet handled is acted on, so a navigation event is not repeated when the
        // view is recreated and observes again.
        viewModel.viewState.observeWithOwner(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it) {
                    is ReportPersonalNavigateEvent -> navigator.navigateTo(it.navigationId, it.bundle)
                }
            }
        }
        setupContentLayout()
    }

    override fun onNext(viewData: ReportPersonalViewData) {
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = viewData.title

        val headerTextView = requireView().findViewById<TextView>(R.id.headerTextView)
        headerTextView.text = viewData.headline

        // All items are replaced and the whole list is redrawn on every emission, with no diffing.
        adapter.setItems(viewData.items)
        adapter.notifyDataSetChanged()
    }

    /**
     * Loading and error states are not handled here, and the ContentStateLayout observing the same
     * data is the other consumer.
     */
    override fun onLoading(loading: Boolean) {
        // no-op
    }

    override fun onError(error: Throwable) {
        // no-op
    }

    /**
     * The detail screen receives the type by its enum name, so renaming a DetailType
     * constant changes what is passed.
     */
    private fun onCellClicked(id: Long, type: DetailType) {
        // The clicked cell's id and the type's name go to the detail destination as its argument
        // bundle.
        findNavController().navigate(
            R.id.navigation_report_personal_detail,
            ReportPersonalDetailFragmentArgs(type.name, id).toBundle()
        )
    }

    private fun setupContentLayout() {
        val contentLayout = requireView().findViewById<ContentStateLayout>(R.id.contentLayout)
        // Retry runs loadReport again, and the contact action starts the email intent built by
        // intentUtils.
        contentLayout.setClickListeners(
            retryClickListener = { viewModel.loadReport() },
            contactUsClickListener = { startActivity(intentUtils.createEmailIntent(requireContext())) }
        )
    }

    private fun setupRecyclerView() {
        // PersonalCellDelegate reports clicks as an id and a DetailType through onCellClicked,
        // while ActionableCellDelegate passes its actions straight to the view model.
        adapter =
            DelegateAdapter(
                DelegateManager(
                    TitleCellDelegate(),
                    PersonalCellDelegate(::onCellClicked),
                    NoInfoCellDelegate(),
                    ActionableCellDelegate(viewModel::onAction)
                )
            ).apply {
                setHasStableIds(true)
            }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because inside run the bare name adapter would be the
            // RecyclerView's own property.
            adapter = this@ReportPersonalFragment.adapter
        }
    }
}
