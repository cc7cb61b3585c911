/*
 * Shows one quiz, whose id comes from the navigation arguments, as a RecyclerView of question
 * elements plus a primary button, all driven by QuestionViewModel. onAttach injects the factory
 * and IntentFactory before the view model is created. onViewCreated starts the quiz and binds
 * viewData to both the content-state layout and onNext. It also routes dialogData events to
 * onEvent, which opens a question's details, shows a not-found dialog, or pops back. onResume
 * calls retry on every resume, including the first one right after startQuiz.
 */
package com.zaltelor.mobile.account.questions.quiz.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.account.R
import com.zaltelor.mobile.account.questions.details.view.AccountQuestionsDetailFragmentArgs
import com.zaltelor.mobile.questions.model.OpenQuestion
import com.zaltelor.mobile.questions.model.QuestionElement
import com.zaltelor.mobile.questions.model.QuizEvent
import com.zaltelor.mobile.questions.model.QuizNotFound
import com.zaltelor.mobile.questions.model.QuizViewData
import com.zaltelor.mobile.questions.model.Unspecified
import com.zaltelor.mobile.account.questions.quiz.view.delegates.QuestionDescriptionDelegate
import com.zaltelor.mobile.account.questions.quiz.view.delegates.QuestionHeaderDelegate
import com.zaltelor.mobile.account.questions.quiz.view.delegates.QuestionTitleDelegate
import com.zaltelor.mobile.quiz.question.viewmodel.QuestionViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemDiffCallback
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.design.common.ContentStateLayout
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AccountQuizFragment :
    BaseFragment(),
    FullscreenConfigProvider {

    /**
     * This is set in onAttach. The viewModels factory lambda below reads it only when viewModel is
     * first accessed.
     */
    @Inject
    lateinit var factory: ViewModelFactory<QuestionViewModel>
    @Inject
    lateinit var intentUtils: IntentFactory

    /**
     * The view model is created lazily on first access, which comes after onAttach has injected
     * factory.
     */
    private val viewModel: QuestionViewModel by viewModels { factory }

    /**
     * Building the bound reference viewModel::onOptionSelected reads viewModel, so this lazy
     * creates the view model too. It must not be touched before injection.
     */
    private val adapterDelegate: DelegateManager<QuestionElement> by lazy {
        DelegateManager(
            QuestionTitleDelegate(),
            QuestionDescriptionDelegate(),
            QuestionHeaderDelegate(viewModel::onOptionSelected)
        )
    }

    /**
     * This is the one adapter whose current items onNext diffs against.
     */
    private val adapter: DelegateAdapter<QuestionElement> by lazy {
        DelegateAdapter(
            delegateManager = adapterDelegate
        )
    }

    private val quizId: String by lazy {
        // This throws NullPointerException if the fragment has no arguments bundle.
        arguments?.let { AccountQuizFragmentArgs.fromBundle(it) }!!.quizId
    }

    override val layoutResource: Int
        get() = R.layout.fragment_account_quiz

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so both lateinit fields are set before any later
        // lifecycle code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one, which follows onViewCreated's
        // startQuiz.
        viewModel.retry()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar).also {
            it.addTopPaddingForStatusBar()
            // The toolbar's navigation icon goes up one destination.
            it.setNavigationOnClickListener { findNavController().navigateUp() }
        }
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // Loading starts for quizId before viewData is observed below.
        viewModel.startQuiz(quizId)

        val viewData = viewModel.viewData
        // The same viewData feeds both the content-state layout and onNext.
        view.findViewById<ContentStateLayout>(R.id.contentStateLayout)
            .observe(viewData, this)

        viewData.observeResourceCallbacks(this, onNext = ::onNext)

        viewModel.dialogData.observeWithOwner(this, ::onEvent)

        // Retry repeats startQuiz with the same id. Contact-us opens an email intent built by
        // IntentFactory.
        view.findViewById<ContentStateLayout>(R.id.contentStateLayout).setClickListeners(
            retryClickListener = { viewModel.startQuiz(quizId) },
            contactUsClickListener = {
                val context = requireContext()
                startActivity(intentUtils.createEmailIntent(context))
            }
        )
    }

    private fun onEvent(event: Event<QuizEvent?>?) {
        // A null event or an already handled one does nothing.
        when (val action = event?.getContentIfNotHandled()) {
            is OpenQuestion -> {
                // The question id becomes the detail screen's argument, and the destination is the
                // same one the list screen uses.
                val questionDetailsDirection = AccountQuestionsDetailFragmentArgs(
                    action.questionId
                )
                findNavController()
                    .navigate(
                        R.id.user_questions_question,
                        questionDetailsDirection.toBundle()
                    )
            }
            is QuizNotFound -> {
                // The dialog pops back only when it is dismissed, not right away.
                showDialog(action)
            }
            // Unspecified is compared by equality rather than type, and it simply leaves the quiz.
            Unspecified -> findNavController().popBackStack()
            null -> Unit
        }
    }

    /**
     * This updates the button from the latest data, then diffs the new elements into the adapter.
     */
    private fun onNext(viewData: QuizViewData) {

        requireView().findViewById<CSPrimaryButton>(R.id.updateButton).also {
            it.isEnabled = viewData.buttonEnabled
            // The label is replaced only when buttonText is non-null. Otherwise the previous text
            // stays.
            viewData.buttonText?.let { text: String -> it.setText(text) }
            // A new listener is set on each emission, so a click uses that emission's buttonAction
            // and id.
            it.setOnClickListener { viewData.buttonAction.invoke(viewData.id) }
        }

        // No change payloads: changed items are rebound in full
        val callback = object : ItemDiffCallback<QuestionElement>(
            oldItems = adapter.getItems(),
            newItems = viewData.elements
        ) {
            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? = null
        }
        // The diff must be computed while the adapter still holds the old items. For example, with
        // 3 old items and 4 new ones where one was added, dispatch sends a single insertion.
        val diffResult = DiffUtil.calculateDiff(callback)
        // Items are swapped before dispatching, so the notifications match the list the adapter
        // now binds.
        adapter.setItems(viewData.elements)
        diffResult.dispatchUpdatesTo(adapter)
    }

    private fun showDialog(action: QuizNotFound) {
        // With no context, neither the dialog nor the back-stack pop happens.
        context?.let {
            AlertDialog.Builder(it).apply {
                setTitle(action.title)
                setMessage(action.message)
                // The button has no listener of its own and only dismisses the dialog, which then
                // triggers the dismiss listener.
                setPositiveButton(action.positiveLabel, null)
                // Any dismissal (button, back press or outside tap) pops this fragment.
                setOnDismissListener(DialogInterface.OnDismissListener {
                    findNavController().popBackStack()
                })
            }.show()
        }
    }

}
