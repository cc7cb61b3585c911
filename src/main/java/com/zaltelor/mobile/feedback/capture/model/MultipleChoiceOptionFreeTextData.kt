/*
 * Wraps the placeholder string belonging to a multiple-choice option's free-text settings.
 */
package com.zaltelor.mobile.feedback.capture.model

data class MultipleChoiceOptionFreeTextData(
    val placeholder: String
)
