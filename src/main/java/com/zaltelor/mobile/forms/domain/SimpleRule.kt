/*
 * Base for the rules that each concern one question, named by questionId.
 */
package com.zaltelor.mobile.forms.domain

/**
 * A rule about the answer to a single question.
 */
sealed class SimpleRule : Rule() {
    abstract val questionId: String
}
