/*
 * Defines the row types of the question list, each matched by one adapter delegate. Identifiers
 * come from hashCode widened to Long, so data classes with equal fields share an id, PleaseSelect
 * keeps its object hash, and every ListOption reports zero.
 */
package com.zaltelor.mobile.account.questions.details.view.model

import com.zaltelor.mobile.R.string as Strings2
import com.zaltelor.mobile.core.presentation.adapterdelegates.Identifiable

sealed class ViewElement : Identifiable {
    override val identifier: Long get() = hashCode().toLong()

    data class Title(val text: String) : ViewElement()
    data class Description(val text: String) : ViewElement()

    object PleaseSelect : ViewElement() {
        val promptRes = Strings2.question_details_please_select
    }

    data class ListOption(val id: String, val label: String, val selected: Boolean) : ViewElement() {
        // All options share the same identifier
        override val identifier: Long get() = 0L
    }
}
