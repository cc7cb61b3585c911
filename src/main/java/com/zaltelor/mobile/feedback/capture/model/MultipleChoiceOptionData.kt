/*
 * Describes one multiple-choice option with its id, image, label and optional free-text settings.
 */
package com.zaltelor.mobile.feedback.capture.model

data class MultipleChoiceOptionData(
    val id: String,
    val imageUrl: String,
    val label: String,
    val freeText: MultipleChoiceOptionFreeTextData?
)
