/*
 * Stores lender feedback answers in the repository, one field per setter, and turns empty chip
 * lists and blank text into null. Because of that, hasAnswers can treat any non-null field in the
 * repository's data as an answer given.
 */
package com.zaltelor.mobile.openbankinginsights.feature.feedback.presentation.lenderfeedback

import com.zaltelor.mobile.openbankinginsights.feature.feedback.data.LenderViewFeedbackRepository

class LenderViewFeedbackAnswersUseCase(private val lenderViewFeedbackRepository: LenderViewFeedbackRepository) {
    /**
     * selectAnswer writes the usefulness field and setAnswer writes the accurate field. The view
     * model calls them from toggleAnswer and selectAnswer respectively.
     */
    fun selectAnswer(answer: String) = lenderViewFeedbackRepository.setUsefulness(answer)
    fun setAnswer(answer: String) = lenderViewFeedbackRepository.setAccurate(answer)

    /**
     * An empty list is stored as null, so clearing every chip counts as no answer in hasAnswers.
     */
    fun setSelectedChips(selectedChips: List<String>) {
        when (selectedChips.isEmpty()) {
            true -> lenderViewFeedbackRepository.setInaccurateComponents(null)
            else -> lenderViewFeedbackRepository.setInaccurateComponents(selectedChips)
        }
    }

    /**
     * isBlank also catches whitespace-only input, so "  " is stored as null, just like "".
     */
    fun setFeedbackText(feedbackText: String) {
        when (feedbackText.isBlank()) {
            true -> lenderViewFeedbackRepository.setFreeText(null)
            else -> lenderViewFeedbackRepository.setFreeText(feedbackText)
        }
    }

    fun clearAnswers() = lenderViewFeedbackRepository.reset()

    /**
     * Returns true as soon as any one of the four fields is set, so a single answer is enough to
     * enable submission.
     */
    fun hasAnswers(): Boolean {
        val data = lenderViewFeedbackRepository.data
        return data.accurate != null ||
            data.freeText != null ||
            data.inaccurateComponents != null ||
            data.usefulness != null
    }
}
