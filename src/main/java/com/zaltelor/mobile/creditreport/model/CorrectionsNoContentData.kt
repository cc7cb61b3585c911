/*
 * Groups an optional title, a description and a call to action, each defaulting to null.
 */
package com.zaltelor.mobile.creditreport.model

data class CorrectionsNoContentData(
    var title: String? = null,
    var description: String? = null,
    var primaryCta: CorrectionsCtaData? = null
)
