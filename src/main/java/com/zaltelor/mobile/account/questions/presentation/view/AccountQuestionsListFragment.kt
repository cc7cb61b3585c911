/*
 * Shows the account questions list and turns each action the presenter emits into navigation to a
 * question detail or a quiz screen. The presenter is created lazily from an injected factory, so
 * QuestionsListFragmentInjector must set that factory before viewModel is first read.
 * onViewCreated sets the list's empty-state layout and then observes the presenter's state. Each
 * state value is an Event that onEvent unwraps; onEvent then picks the destination and passes the
 * id as a navigation-args bundle.
 */
package com.zaltelor.mobile.account.questions.presentation.view

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.account.R
import com.zaltelor.mobile.account.main.presentation.view.SectionFragment
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.questions.details.view.AccountQuestionsDetailFragmentArgs
import com.zaltelor.mobile.questions.presentation.OpenQuestionDetail
import com.zaltelor.mobile.questions.presentation.OpenQuiz
import com.zaltelor.mobile.questions.presentation.QuestionAction
import com.zaltelor.mobile.questions.presentation.QuestionsPresenter
import com.zaltelor.mobile.account.questions.quiz.view.AccountQuizFragmentArgs
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.common.ContentStateLayout
import javax.inject.Inject

class AccountQuestionsListFragment: SectionFragment<QuestionsPresenter>(),
    FullscreenConfigProvider {

    /**
     * This is a lateinit field set by QuestionsListFragmentInjector.inject. Reading viewModel
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var factory: ViewModelFactory<QuestionsPresenter>

    /**
     * The first access creates the presenter and keeps that one instance for the fragment's
     * lifetime.
     */
    private val viewModel: QuestionsPresenter by lazy {
        obtainViewModel(factory, QuestionsPresenter::class.java)
    }

    override val trackingAction = SectionAnalytics::openQuestions

    /**
     * The base class and this fragment share the same lazily created presenter through this
     * getter.
     */
    override val presenter: QuestionsPresenter
        get() = viewModel

    /**
     * The editable id becomes the detail screen's navigation argument. AccountQuizFragment
     * navigates to the same destination with a question id.
     */
    private fun openQuestionDetail(editableId: String) {
        val args = AccountQuestionsDetailFragmentArgs(editableId)
        findNavController().navigate(R.id.user_questions_question, args.toBundle())
    }

    private fun openQuiz(quizId: String) {
        val args = AccountQuizFragmentArgs(quizId)
        findNavController().navigate(R.id.user_questions_quiz, args.toBundle())
    }

    /**
     * Only OpenQuestionDetail and OpenQuiz lead anywhere. A null content (nothing left to handle)
     * is ignored.
     */
    private fun onEvent(event: Event<QuestionAction>) {
        when (val action = event.getContentIfNotHandled()) {
            is OpenQuestionDetail -> openQuestionDetail(action.editableId)
            is OpenQuiz           -> openQuiz(action.quizId)
            null                  -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // questions_empty_view is the empty-state layout for contentView.
        view.findViewById<ContentStateLayout>(R.id.contentView).setEmptyView(R.layout.questions_empty_view)

        // The fragment itself is the owner, and every emission goes through onEvent.
        viewModel.state.observeWithOwner(this) {onEvent(it)}
    }
}
