/*
 * Shows a corrections screen in a fragment whose view model factory and intent helper are injected
 * on attach. Once the view exists, it builds the view model, asks it to load corrections, and sets
 * up the toolbar, a delegate-based RecyclerView and a content layout whose actions reload or open
 * an email intent. The fragment and that layout both observe the view model's view data. Each
 * emission sets the toolbar title, then fills either the list or the empty-state views.
 */
package com.zaltelor.mobile.report.corrections.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltelor.mobile.core.binding.observeResource
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.observe.ResultObserver
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.handleCtaClick
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.creditreport.R
import com.zaltelor.mobile.report.corrections.presentation.adapter.CorrectionsAdapterDelegate
import com.zaltelor.mobile.report.corrections.presentation.viewmodel.CorrectionsContract
import com.zaltelor.mobile.report.corrections.presentation.viewmodel.CorrectionsViewModel
import com.zaltelor.mobile.report.corrections.presentation.viewmodel.CorrectionsViewModelFactory
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.report.corrections.presentation.view.viewdata.CorrectionsCellViewData
import com.zaltelor.mobile.report.corrections.presentation.view.viewdata.ReportCorrectionsViewData
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_report_corrections.*
import kotlinx.android.synthetic.main.view_report_corrections_empty.*

class ReportCorrectionsFragment : BaseFragment(), FullscreenConfigProvider,
    ResultObserver<ReportCorrectionsViewData> {

    @Inject
    lateinit var factory: CorrectionsViewModelFactory

    @Inject
    lateinit var intentUtils: IntentFactory

    override val layoutResource = R.layout.fragment_report_corrections

    override val fullscreenConfiguration =
        FullscreenConfig(false, false, R.color.pickled_bluewood)

    private lateinit var viewModel: CorrectionsContract
    // Both lateinit fields are assigned in onViewCreated; reading them earlier throws.
    private lateinit var adapter: DelegateAdapter<CorrectionsCellViewData>

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so factory and intentUtils are set before any
        // later callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        // onResume comes after onViewCreated in the lifecycle, so viewModel is already assigned
        // here.
        viewModel.trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before loadCorrections, setupContentLayout and setupUI, because each of
        // them uses viewModel.
        viewModel =
            obtainViewModel(factory, CorrectionsViewModel::class.java)

        // Loading starts each time the view is created, not just once per fragment instance.
        viewModel.loadCorrections()

        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        setupRecyclerView()
        setupContentLayout()
        setupUI()
    }

    private fun setupContentLayout() {
        // The first action retries the load; the second starts an email intent built from this
        // fragment's context.
        contentLayout.setClickListeners(
            viewModel::loadCorrections,
            { startActivity(intentUtils.createEmailIntent(requireContext())) }
        )
    }

    private fun setupRecyclerView() {
        adapter = DelegateAdapter(
            DelegateManager(
                CorrectionsAdapterDelegate()
            )
        )
        // Stable IDs let RecyclerView keep rows matched across the full-list refreshes in onNext.
        adapter.setHasStableIds(true)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because, inside apply, adapter refers to the
            // RecyclerView's own property.
            adapter = this@ReportCorrectionsFragment.adapter
        }
    }

    private fun setupUI() {
        // The same view data goes to this fragment as ResultObserver and to contentLayout, with
        // this fragment as lifecycle owner for both.
        viewModel.viewData.apply {
            observeResource(this@ReportCorrectionsFragment, observer = this@ReportCorrectionsFragment)
            contentLayout.observe(this, this@ReportCorrectionsFragment)
        }
    }

    override fun onNext(viewData: ReportCorrectionsViewData) {
        // The title is applied for both variants, before branching.
        toolbar.title = viewData.toolbarTitle

        when (viewData) {
            is ReportCorrectionsViewData.ReportCorrectionsContentViewData -> {
                adapter.setItems(viewData.list)
                // This redraws every row; no diff is computed.
                adapter.notifyDataSetChanged()
            }
            is ReportCorrectionsViewData.ReportCorrectionsEmptyViewData -> {
                emptyTitle.text = viewData.title
                emptyDescription.text = viewData.description
                emptyCta.setText(viewData.ctaTitle)
                // The listener is replaced on each emission, so a click uses the latest
                // destination.
                emptyCta.setOnClickListener {
                    handleCtaClick(viewData.ctaDestination)
                }
            }
        }
    }

    override fun onLoading(isLoading: Boolean) {
        // Unused as we have content state layout
    }

    override fun onError(error: Throwable) {
        // Unused as we have content state layout
    }
}
