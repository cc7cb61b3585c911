/*
 * Shows the detail screen for a personal report. On attach it injects its dependencies, builds the
 * view model and initialises it with the type and id read from the navigation arguments. Once the
 * view exists, it wires the list, the retry and contact actions and the back arrow. It then
 * observes the view model's data twice: this fragment fills the toolbar title and the list on each
 * result, and the content-state layout reacts to the same stream. Each resume reports a view to
 * the view model.
 */
package com.zaltelor.mobile.report.personal.presentation.detail.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.binding.observeResource
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.observe.ResultObserver
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.common.ContentStateLayout
import com.zaltelor.mobile.R.color as ColorRes
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.id as ViewIds
import com.zaltelor.mobile.k0.k.h.detail.DetailType
import com.zaltelor.mobile.report.personal.detail.presenter.ReportDetailContract
import com.zaltelor.mobile.report.personal.detail.presenter.ReportDetailViewModel
import com.zaltelor.mobile.report.personal.detail.presenter.ReportDetailViewModelFactory
import com.zaltelor.mobile.report.personal.overview.adapter.PersonalCellDelegate
import com.zaltelor.mobile.report.personal.overview.adapter.TitleCellDelegate
import com.zaltelor.mobile.report.personal.presentation.detail.view.data.ReportPersonalDetailViewData
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.CellViewData
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ReportPersonalDetailFragment : BaseFragment(), FullscreenConfigProvider, ResultObserver<ReportPersonalDetailViewData> {
	override val layoutResource: Int = LayoutIds.fragment_report_personal_detail

	/**
	 * Keeps the bottom navigation bar visible and keeps content below the status bar, which is
	 * tinted with the given colour.
	 */
	override val fullscreenConfiguration =
		FullscreenConfig(
			hidesBottomNavigationBar = false,
			drawsBehindStatusbar = false,
			statusbarColor = ColorRes.pickled_bluewood,
		)

	@Inject
	lateinit var factory: ReportDetailViewModelFactory

	@Inject
	lateinit var intentUtils: IntentFactory

	private lateinit var viewModel: ReportDetailContract
	private lateinit var adapter: DelegateAdapter<CellViewData>

	override fun onAttach(context: Context) {
		// Injection has to run first because factory is lateinit and is read a few lines down;
		// reading it before injection would throw UninitializedPropertyAccessException.
		AndroidSupportInjection.inject(this)
		super.onAttach(context)
		viewModel = obtainViewModel(
			factory = factory,
			viewModelClass = ReportDetailViewModel::class.java,
		)
		// arguments!! throws if the fragment was created without arguments, and fromBundle throws
		// if either key is missing.
		val args = ReportPersonalDetailFragmentArgs.fromBundle(arguments!!)
		// DetailType.valueOf throws IllegalArgumentException unless the type string exactly
		// matches a constant's name, so a differently cased string fails here.
		viewModel.init(
			type = DetailType.valueOf(args.type),
			reportId = args.id,
		)
	}

	override fun onResume() {
		super.onResume()
		// Runs on every resume, so coming back from another screen reports another view.
		viewModel.trackView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The adapter has to exist before the data is observed below, since onNext writes to the
		// lateinit adapter.
		setupRecyclerView()
		setupContentLayout()
		requireView().findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener {
			findNavController().navigateUp()
		}

		// This one stream feeds two observers: the fragment for results and the content layout for
		// its own state display.
		val viewData = viewModel.viewData
		viewData.observeResource(this, observer = this)
		requireView()
			.findViewById<ContentStateLayout>(ViewIds.contentLayout)
			.observe(viewData, this)
	}

	/**
	 * Loading and errors do nothing here; only successful results change the fragment's own views.
	 */
	override fun onLoading(isLoading: Boolean) = Unit
	override fun onError(error: Throwable) = Unit
	override fun onNext(viewData: ReportPersonalDetailViewData) =
		with(viewData) {
			requireView().findViewById<Toolbar>(ViewIds.toolbar).title = title
			adapter.setItems(list)
			// Every result rebinds the whole list rather than only the changed cells.
			adapter.notifyDataSetChanged()
		}

	/**
	 * Retry goes to the view model, and the contact action starts an email intent built from the
	 * current context.
	 */
	private fun setupContentLayout() {
		requireView()
			.findViewById<ContentStateLayout>(ViewIds.contentLayout)
			.setClickListeners(
				retryClickListener = viewModel::retry,
				contactUsClickListener = { startActivity(intentUtils.createEmailIntent(requireContext())) },
			)
	}

	private fun setupRecyclerView() {
		// Stable ids are switched on before the adapter is attached to the RecyclerView later in
		// this method.
		adapter = DelegateAdapter(
			delegateManager = DelegateManager(
				TitleCellDelegate(),
				PersonalCellDelegate(null),
			),
		).apply { setHasStableIds(true) }

		requireView().findViewById<RecyclerView>(ViewIds.recyclerView).apply {
			layoutManager = LinearLayoutManager(context)
			// The name is qualified because inside apply a bare adapter refers to the
			// RecyclerView's own property.
			adapter = this@ReportPersonalDetailFragment.adapter
		}
	}
}
