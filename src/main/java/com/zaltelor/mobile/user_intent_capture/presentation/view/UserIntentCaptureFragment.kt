/*
 * Asks the user why they came. The list adapter reports each tap to the view model, which sends
 * back view data with the list, the texts and whether submit is enabled. Submitting goes through
 * the view model, which replies with events: DialogDismissed closes the screen, and
 * SubmitErrorDialog shows a dialog that can't be cancelled, whose buttons submit again or report
 * the dismissal. The progress bar follows the loading state. start runs only on a first creation,
 * so a restored fragment keeps the view model's state instead of starting over.
 */
package com.zaltelor.mobile.user_intent_capture.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.user_intent_capture.R
import com.zaltelor.mobile.user_intent_capture.presentation.view.model.DialogDismissed
import com.zaltelor.mobile.user_intent_capture.presentation.view.model.SubmitErrorDialog
import com.zaltelor.mobile.user_intent_capture.presentation.view.model.UserIntentCaptureViewData
import com.zaltelor.mobile.user_intent_capture.presentation.view.model.UserIntentViewData
import com.zaltelor.mobile.user_intent_capture.presentation.view.model.ViewState
import com.zaltelor.mobile.userintent.ui.UserIntentCaptureAdapter
import com.zaltelor.mobile.userintent.viewmodel.UserIntentCaptureViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * "What brings you here": the user picks one intent (with a typed reason where the intent asks for
 * one) and submits it; the screen closes once the answer is sent or the question can't be loaded.
 */
class UserIntentCaptureFragment : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<UserIntentCaptureViewModel>

    override val layoutResource: Int = R.layout.fragment_user_intent_capture

    /**
     * Fragment-scoped, so it outlives view recreation and keeps the selection across it.
     */
    private val viewModel: UserIntentCaptureViewModel by viewModels { vmFactory }

    /**
     * Lazy so it is built after injection, on first use; the same adapter, holding
     * viewModel::onIntentSelected, is reused by every new list view.
     */
    private val adapter: DelegateAdapter<UserIntentViewData> by lazy {
        DelegateAdapter(DelegateManager(UserIntentCaptureAdapter(viewModel::onIntentSelected)))
    }

    override fun onAttach(context: Context) {
        // Must run before vmFactory is first read by the view model delegate.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener {
            // The close is tracked before leaving, while the view model is still reachable.
            viewModel.trackClosed()
            findNavController().navigateUp()
        }
        view.findViewById<RecyclerView>(R.id.intentList)!!.apply {
            layoutManager = LinearLayoutManager(context)
            // Qualified because inside apply, adapter would mean the RecyclerView's own property.
            adapter = this@UserIntentCaptureFragment.adapter
        }
        view.findViewById<CSPrimaryButton>(R.id.primaryButton)!!.setOnClickListener {
            viewModel.submit()
        }

        // onLoading shows the progress bar while loading and removes it otherwise.
        viewModel.viewData.observeResourceCallbacks(
            this,
            onNext = ::onViewData,
            onLoading = { view.findViewById<ProgressBar>(R.id.progress)!!.setVisibleOrGone(it) }
        )
        viewModel.events.observeWithOwner(this, ::onEvent)

        // savedInstanceState is null only on a first creation, so a restored fragment doesn't
        // restart the flow.
        if (savedInstanceState == null) {
            viewModel.start()
        }
    }

    private fun onViewData(viewData: UserIntentCaptureViewData) {
        with(requireView()) {
            findViewById<TextView>(R.id.title)!!.text = viewData.title
            findViewById<TextView>(R.id.description)!!.text = viewData.description
            findViewById<CSPrimaryButton>(R.id.primaryButton)!!.isEnabled = viewData.isCtaEnabled
        }
        // The whole list is replaced and redrawn each time, so the shown selection comes only from
        // the view data.
        adapter.items = viewData.userIntents
        adapter.refresh()
    }

    private fun onEvent(event: Event<ViewState>) {
        when (val state = event.getContentIfNotHandled()) {
            // Each dialog choice goes back to the view model, which decides whether to retry or
            // close.
            DialogDismissed -> findNavController().navigateUp()
            is SubmitErrorDialog -> AlertDialog.Builder(requireContext())
                .setTitle(state.title)
                .setMessage(state.message)
                .setPositiveButton(state.positiveLabel) { _, _ -> viewModel.submit() }
                .setNegativeButton(state.negativeLabel) { _, _ -> viewModel.onErrorDismissed() }
                .setCancelable(false)
                .show()
            null -> Unit
        }
    }
}
