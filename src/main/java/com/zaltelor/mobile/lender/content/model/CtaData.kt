/*
 * Describes one call to action; every constructor field is required except typeLabel.
 */
package com.zaltelor.mobile.lender.content.model

import kotlin.properties.Delegates

data class CtaData(
    val title: String,
    val type: CtaType,
    val value: String,
    val typeLabel: String?,
    val content: String
) {
    /**
     * Reading id before it has been assigned throws IllegalStateException.
     */
    var id: Int by Delegates.notNull()
}
