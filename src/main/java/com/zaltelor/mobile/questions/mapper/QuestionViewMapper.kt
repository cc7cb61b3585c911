/*
 * Turns a personal-detail field whose properties are ListProperties into the view data for a
 * single-choice question screen, and builds the request that sends the chosen answer back.
 * mapField builds the question screen: title, optional description, a "please select" prompt, then
 * one entry per option. mapElement builds the thanks screen from the field's thanks page.
 * toAnswerRequest reads the selected ListOption back out of the view data. Any other property type
 * maps to null.
 */
package com.zaltelor.mobile.questions.mapper

import com.zaltelor.mobile.account.questions.details.view.model.UserQuestionViewData
import com.zaltelor.mobile.account.questions.details.view.model.ViewElement
import com.zaltelor.mobile.account.api.domain.model.ListProperties
import com.zaltelor.mobile.account.api.domain.model.PersonalDetailField
import com.zaltelor.mobile.account.api.domain.model.ThanksPage
import com.zaltelor.mobile.account.api.domain.model.ValueProperties

class QuestionViewMapper {
    private fun buildItems(
        thanksPage: ThanksPage
    ): List<ViewElement> =
        listOf(
            ViewElement.Title(thanksPage.title),
            ViewElement.Description(thanksPage.message)
        )

    // Only the question id and the id of the selected option are sent back
    fun toAnswerRequest(
        data: UserQuestionViewData
    ): ValueProperties =
        data.elements.filterIsInstance<ViewElement.ListOption>()
            .first { listOption -> listOption.selected }
            .let { selectedOption ->
                ListProperties(
                    data.id,
                    null,
                    null,
                    selectedOption.id,
                    null,
                    null,
                    null,
                    emptyList(),
                    null
                )
            }

    /**
     * Returns null both when the properties are not ListProperties and when the list has no thanks
     * page. The button starts enabled and there is no original option, since this screen only
     * confirms an answer.
     */
    fun mapElement(
        element: PersonalDetailField,
        buttonAction: (String) -> Unit
    ): UserQuestionViewData? =
        when (val properties = element.properties) {
            is ListProperties -> {
                properties.thanksPage?.let {
                    UserQuestionViewData(
                        id = properties.id,
                        originalOptionId = null,
                        buttonText = it.buttonText,
                        buttonEnabled = true,
                        buttonAction = buttonAction,
                        elements = buildItems(it)
                    )
                }
            }
            else ->
                null
        }

    /**
     * The button starts disabled, so the user must change the selection before submitting.
     */
    fun mapField(
        field: PersonalDetailField,
        buttonAction: (String) -> Unit
    ): UserQuestionViewData? =
        when (val properties = field.properties) {
            is ListProperties -> {
                // listOfNotNull drops the description when it is null, so the list holds two or
                // three header elements followed by the options in their given order.
                val elements = listOfNotNull(
                    ViewElement.Title(field.title),
                    properties.description?.let {
                        ViewElement.Description(it)
                    },
                    ViewElement.PleaseSelect
                ) + properties.options.map { option ->
                    ViewElement.ListOption(
                        id = option.id,
                        label = option.label,
                        selected = option.selected
                    )
                }

                // originalOptionId is the first option flagged selected, or null if none is. The
                // caller compares later selections against it to decide whether the answer
                // changed.
                UserQuestionViewData(
                    id = properties.id,
                    originalOptionId = properties.options.firstOrNull { option -> option.selected }?.id,
                    buttonText = properties.buttonText,
                    buttonEnabled = false,
                    buttonAction = buttonAction,
                    elements = elements
                )
            }
            else ->
                null
        }
}
