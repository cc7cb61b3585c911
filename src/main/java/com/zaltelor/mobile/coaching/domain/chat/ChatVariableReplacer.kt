/*
 * Contract for filling placeholders in chat text and returning the result.
 */
package com.zaltelor.mobile.coaching.domain.chat

interface ChatVariableReplacer {
    fun replace(text: String): String
}
