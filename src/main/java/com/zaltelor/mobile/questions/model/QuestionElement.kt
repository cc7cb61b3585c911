/*
 * Row types of a questions list, each identified by its hash code.
 */
package com.zaltelor.mobile.questions.model

import com.zaltelor.mobile.core.presentation.adapterdelegates.Identifiable

sealed class QuestionElement: Identifiable {

    /**
     * Uses the data class hash, so elements with equal content share an identifier.
     */
    override val identifier: Long get() = hashCode().toLong()

    data class Question(val id: String, val title: String, val description: String): QuestionElement()
    data class Title(val content: String): QuestionElement()
    data class Description(val content: String): QuestionElement()
}
