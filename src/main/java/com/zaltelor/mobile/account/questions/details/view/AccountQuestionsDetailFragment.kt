/*
 * Shows one editable question as a list of title, description and radio-option rows driven by
 * QuestionDetailsViewModel. onViewCreated sets up the toolbar and adapter, starts loading with
 * editableId from the arguments, then subscribes to viewData and actionState. viewData emissions
 * go to onNext, which configures the update button and diffs the rows into the adapter.
 * actionState events go to onEvent, which drives the button's loading spinner, shows dialogs and
 * pops the back stack. Dagger injection in onAttach must run before viewModel is first read,
 * because its factory is a lateinit field.
 */
package com.zaltelor.mobile.account.questions.details.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import com.zaltelor.mobile.account.questions.details.view.model.UserQuestionViewData
import com.zaltelor.mobile.account.questions.details.view.model.ViewElement
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemDiffCallback
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import com.zaltelor.mobile.profile.R
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.question.state.ErrorDialog
import com.zaltelor.mobile.question.state.Idle
import com.zaltelor.mobile.question.state.Loading
import com.zaltelor.mobile.question.state.QuestionNotFound
import com.zaltelor.mobile.question.state.ViewState
import com.zaltelor.mobile.questions.viewmodel.QuestionDetailsViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_account_question.*

class AccountQuestionsDetailFragment : BaseFragment(), FullscreenConfigProvider {
    @Inject
    lateinit var factory: ViewModelFactory<QuestionDetailsViewModel>

    @Inject
    lateinit var intentUtils: IntentFactory

    // Reading this before onAttach has injected factory throws, since factory is lateinit.
    private val viewModel: QuestionDetailsViewModel by viewModels { factory }

    // Lazy, so viewModel is not touched until the adapter is first used; RadioOptionDelegate sends
    // option taps straight to viewModel.selectOption.
    private val optionsAdapter by lazy {
        DelegateManager(
            TitleDelegate(),
            DescriptionDelegate(),
            BeforeOptionsDelegate(),
            RadioOptionDelegate(viewModel::selectOption)
        )
    }

    private val adapter by lazy {
        DelegateAdapter(optionsAdapter)
    }

    private val editableId by lazy {
        // The !! throws when the fragment has no arguments, and fromBundle throws when editableId
        // is missing or null.
        arguments?.let { AccountQuestionsDetailFragmentArgs.fromBundle(it) }!!.editableId
    }

    override val layoutResource: Int
        get() = R.layout.fragment_account_question

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets the lateinit fields before anything else can read
        // them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one, so on first display both loadQuestion and
        // retry are called.
        viewModel.retry()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.addTopPaddingForStatusBar()
        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        recyclerView.adapter = adapter
        // Runs on every view creation; the retry listener below reloads with the same id.
        viewModel.loadQuestion(editableId)

        viewModel.viewData.apply {
            // The observer is tied to the view lifecycle owner, not the fragment itself.
            contentStateLayout.observe(this, viewLifecycleOwner)
            observeResourceCallbacks(
                viewLifecycleOwner,
                onNext = this@AccountQuestionsDetailFragment::onNext
            )
        }

        contentStateLayout.setClickListeners(
            retryClickListener = { viewModel.loadQuestion(editableId) },
            contactUsClickListener = { startActivity(intentUtils.createDefaultEmailIntent(requireContext())) }
        )

        // Observed with the fragment itself as owner, not viewLifecycleOwner as viewData uses.
        viewModel.actionState.observeWithOwner(this, this::onEvent)
    }

    private fun onEvent(event: Event<ViewState>?) {
        // Returns early for a null event or when getContentIfNotHandled yields null.
        val state = event?.getContentIfNotHandled() ?: return

        when (state) {
            is Loading -> {
                updateButton.setLoading(state.isLoading)
            }
            is Idle -> {
                updateButton.setLoading(false)
                // A move to Idle closes the screen.
                findNavController().popBackStack()
            }
            is ErrorDialog -> {
                updateButton.setLoading(false)
                // With no context, such as after detach, no dialog is shown.
                context?.let {
                    AlertDialog.Builder(it).apply {
                        setTitle(state.title)
                        setMessage(state.message)
                        // A null listener means the button only dismisses the dialog.
                        setPositiveButton(state.positiveLabel, null)
                        show()
                    }
                }
            }
            is QuestionNotFound -> {
                updateButton.setLoading(false)
                context?.let {
                    AlertDialog.Builder(it).apply {
                        setTitle(state.title)
                        setMessage(state.message)
                        setPositiveButton(state.positiveLabel, null)
                        // Fires on any dismissal, including back press or an outside tap, so the
                        // screen always closes after this dialog.
                        setOnDismissListener {
                            findNavController().popBackStack()
                        }
                        show()
                    }
                }
            }
        }
    }

    private fun onNext(viewData: UserQuestionViewData) {
        updateButton.isEnabled = viewData.buttonEnabled

        // A null buttonText leaves the previous label in place.
        viewData.buttonText?.let {
            updateButton.setText(it)
        }

        // The listener is replaced on each emission, so it always uses the latest buttonAction and
        // id.
        updateButton.setOnClickListener { viewData.buttonAction.invoke(viewData.id) }

        // Diffs the adapter's current items against the new elements.
        val diffCallback = object : ItemDiffCallback<ViewElement>(adapter.items, viewData.elements){
            override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
                // Returning no payload makes changed items rebind in full.
                return null
            }
        }
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // Items must be swapped after calculateDiff has read the old list and before
        // dispatchUpdatesTo, so the adapter holds the new data when notified.
        adapter.items = viewData.elements
        diffResult.dispatchUpdatesTo(adapter)
    }

    // Set by AccountQuestionsDetailFragmentInjector.injectSectionAnalytics, like the other
    // injected fields.
    @Inject
    lateinit var sectionAnalytics: SectionAnalytics
}
