/*
 * Loads a user question by id, maps it into quiz view data and publishes it through viewData.
 * One-off outcomes go out through dialogData instead: a missing question, opening a question and
 * finishing the summary. startQuiz is the entry point, and the mapper is handed onQuizFinished.
 * The summary built there is in turn handed onQuizThanksFinished, so control moves from landing
 * page to summary to the final Unspecified event. Both loads share onError and the retryAction
 * slot, and each subscription is passed to bind().
 */
package com.zaltelor.mobile.quiz.question.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.features.R
import com.zaltelor.mobile.settings2.UserQuestionFinder
import com.zaltelor.mobile.settings2.UserQuestionNotFound
import com.zaltelor.mobile.quiz.mapper.QuizMapper
import com.zaltelor.mobile.questions.model.OpenQuestion
import com.zaltelor.mobile.questions.model.QuestionElement
import com.zaltelor.mobile.questions.model.QuizEvent
import com.zaltelor.mobile.questions.model.QuizNotFound
import com.zaltelor.mobile.questions.model.QuizViewData
import com.zaltelor.mobile.questions.model.Unspecified
import com.zaltelor.mobile.questions.tracking.QuestionsTracker

class QuestionViewModel(
    private val resourceProvider: ResourceProvider,
    private val getUserQuestionByIdUseCase: UserQuestionFinder,
    private val mapper: QuizMapper,
    private val quizAnalytics: QuestionsTracker,
    private val analytics: CrashReporter
) : DisposableViewModel() {

    /**
     * Holds the tracker call stored by the last startQuiz or onQuizFinished, so retry() does
     * nothing until one of them has run.
     */
    private var retryAction: (() -> Unit)? = null
    private val mutableViewData = MutableLiveData<Resource<QuizViewData>>()
    val viewData: LiveData<Resource<QuizViewData>> = mutableViewData
    val dialogData = MutableLiveData<Event<QuizEvent>>()

    /**
     * A missing question leaves viewData as it was and only raises the not-found dialog after
     * tracking its id. Any other error is recorded as non-fatal and replaces viewData with
     * Resource.Error.
     */
    private fun onError(throwable: Throwable) {
        if (throwable is UserQuestionNotFound) {
            quizAnalytics.trackUserQuestions(throwable.id)

            dialogData.setValue(
                Event(
                    QuizNotFound(
                        resourceProvider.getString(R.string.question_not_found_error_title),
                        resourceProvider.getString(R.string.question_not_found_error_message),
                        resourceProvider.getString(R.string.question_not_found_error_positive_button)
                    )
                )
            )
        } else {
            // Log exception
            analytics.recordNonFatal(throwable)
            mutableViewData.setValue(Resource.Error(throwable))
        }
    }

    private fun onQuizFinished(id: String) {
        quizAnalytics.trackQuizSubmitted(id)
        // Unlike startQuiz, this load emits no Resource.Loading, so the current view data stays
        // shown until the summary arrives.
        retryAction = { quizAnalytics.trackQuizSubmittedView(id) }
        getUserQuestionByIdUseCase.findQuestion(id)
            .map { mapper.mapQuizSummary(it, ::onQuizThanksFinished) }
            .subscribe(
                {
                    // A summary with no elements goes straight to the final Unspecified event and
                    // is not tracked as viewed.
                    if (it.elements.isEmpty()) {
                        onQuizThanksFinished(it.id)
                    } else {
                        quizAnalytics.trackQuizSubmittedView(id)
                        mutableViewData.setValue(Resource.Data(it))
                    }
                },
                { exception -> onError(exception) }
            ).bind()
    }

    private fun onQuizThanksFinished(quizId: String) {
        dialogData.setValue(Event(Unspecified))
    }

    fun onOptionSelected(question: QuestionElement.Question) {
        dialogData.setValue(Event(OpenQuestion(question.id)))
    }

    /**
     * Runs the tracker call stored for the screen that was loaded last.
     */
    fun retry() {
        retryAction?.invoke()
    }

    fun startQuiz(quizId: String) {
        retryAction = { quizAnalytics.trackQuizOpened(quizId) }
        getUserQuestionByIdUseCase.findQuestion(quizId)
            .doOnSubscribe { mutableViewData.setValue(Resource.Loading()) }
            .map { mapper.mapQuiz(it, ::onQuizFinished) }
            .subscribe(
                { quizLandingPage ->
                    mutableViewData.setValue(Resource.Data(quizLandingPage))
                },
                { exception -> onError(exception) })
            .bind()
    }
}
