/*
 * Bundles missed-payment content, actions and help articles; each part may be absent.
 */
package com.zaltelor.mobile.lender.content.model

data class LenderContentData(
    val missedPaymentsContent: MissedPaymentsContentData? = null,
    val actions: ActionsData? = null,
    val helpArticles: HelpArticlesData? = null
)
