/*
 * Describes one help article whose fields all default to null, so any subset can be supplied; id
 * is set separately after construction.
 */
package com.zaltelor.mobile.lender.content.model

data class ArticleData(
    val timeToRead: String? = null,
    val title: String? = null,
    val description: String? = null,
    val content: String? = null,
    val ctas: List<CtaData>? = null,
    val contentId: String? = null,
    val analyticsName: String? = null
) {
    // Assigned after construction; not part of equals/hashCode/toString
    var id: Int? = null
}
