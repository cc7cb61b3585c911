/*
 * Turns a quiz PersonalDetailField into QuizViewData for the question screen. mapQuiz lists a
 * title, an optional description and one Question per child, and enables the button only when
 * every child has a selected option. mapQuizSummary shows the thanks-page title and message
 * instead, with the button always enabled. Both require QuizProperties and otherwise throw
 * IllegalStateException.
 */
package com.zaltelor.mobile.quiz.mapper

import com.zaltelor.mobile.account.api.domain.model.ListProperties
import com.zaltelor.mobile.account.api.domain.model.PersonalDetailField
import com.zaltelor.mobile.account.api.domain.model.QuizProperties
import com.zaltelor.mobile.account.api.domain.model.ThanksPage
import com.zaltelor.mobile.questions.model.QuestionElement
import com.zaltelor.mobile.questions.model.QuizViewData

class QuizMapper {

    private fun mapAnswers(element: PersonalDetailField): List<QuestionElement> {
        // This is a hard cast that relies on the type check in mapQuiz; any other caller passing
        // non-quiz properties gets a ClassCastException.
        val quiz = element.properties as QuizProperties

        return listOfNotNull(
            QuestionElement.Title(element.title),
            quiz.description?.let { QuestionElement.Description(it) })
            .plus(quiz.questions.map { child ->
                (child.properties as ListProperties).run {
                    // Shows the stored answer, or the hint when none is set. A child whose value
                    // and hint are both null throws NullPointerException, and a child without
                    // ListProperties fails the cast.
                    QuestionElement.Question(id, child.title, value ?: emptyValueHint!!)
                }
            })
    }

    private fun mapCompactAnswers(thanksPage: ThanksPage): List<QuestionElement> {
        return listOf(
            QuestionElement.Title(thanksPage.title),
            QuestionElement.Description(thanksPage.message)
        )
    }

    // True when the question is a list with at least one selected option.
    private fun hasCorrectAnswer(element: PersonalDetailField) =
        (element.properties as? ListProperties)?.options?.any { it.selected } ?: false

    fun mapQuiz(element: PersonalDetailField, buttonAction: (String) -> Unit): QuizViewData {
        val quiz = element.properties as? QuizProperties ?: error("Could not map quiz with type ${element.properties::class.java}")

        // all() returns true for an empty question list, so a quiz with no questions starts
        // enabled. For example, with three list questions where one has nothing selected, the
        // button is disabled.
        return QuizViewData(
            id = quiz.id,
            buttonText = quiz.buttonText,
            buttonEnabled = quiz.questions.all(::hasCorrectAnswer),
            buttonAction = buttonAction,
            elements = mapAnswers(element)
        )
    }

    fun mapQuizSummary(element: PersonalDetailField, buttonAction: (String) -> Unit): QuizViewData {
        val quiz = element.properties as? QuizProperties ?: error("Could not map quiz with type ${element.properties::class.java}")

        // When thanksPage is null, the button text is null and the elements are empty, but the
        // button still reports enabled.
        return QuizViewData(
            id = quiz.id,
            buttonText = quiz.thanksPage?.buttonText,
            buttonEnabled = true,
            buttonAction = buttonAction,
            elements = quiz.thanksPage?.run(::mapCompactAnswers) ?: emptyList()
        )
    }
}
