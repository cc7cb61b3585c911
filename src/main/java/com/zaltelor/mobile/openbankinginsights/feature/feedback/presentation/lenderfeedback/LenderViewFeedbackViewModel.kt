/*
 * Passes each feedback input to the use case and then recomputes submitEnabled from hasAnswers.
 * The submit button therefore tracks whether anything has been answered, and it starts disabled.
 */
package com.zaltelor.mobile.openbankinginsights.feature.feedback.presentation.lenderfeedback

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel

class LenderViewFeedbackViewModel(private val lenderViewFeedBackAnswersUseCase: LenderViewFeedbackAnswersUseCase) : DisposableViewModel() {

    val submitEnabled = MutableLiveData<Boolean>()

    init {
        // postValue is used because init may not run on the main thread; the false value is
        // delivered asynchronously.
        submitEnabled.postValue(false)
    }

    /**
     * Routes to the use case's setAnswer, which fills the accurate field.
     */
    fun selectAnswer(answer: String) {
        lenderViewFeedBackAnswersUseCase.setAnswer(answer)
        updateSubmitEnabledState()
    }

    /**
     * Routes to the use case's selectAnswer, which fills the usefulness field.
     */
    fun toggleAnswer(answer: String) {
        lenderViewFeedBackAnswersUseCase.selectAnswer(answer)
        updateSubmitEnabledState()
    }

    fun submitChips(selectedChips: List<String>) {
        lenderViewFeedBackAnswersUseCase.setSelectedChips(selectedChips)
        updateSubmitEnabledState()
    }

    fun submitFeedbackText(feedbackText: String) {
        lenderViewFeedBackAnswersUseCase.setFeedbackText(feedbackText)
        updateSubmitEnabledState()
    }

    fun clearAnswers() = lenderViewFeedBackAnswersUseCase.clearAnswers()

    private fun updateSubmitEnabledState() {
        // setValue updates synchronously, so every input method must be called on the main thread.
        submitEnabled.value = lenderViewFeedBackAnswersUseCase.hasAnswers()
    }
}
