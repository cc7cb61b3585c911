/*
 * Pairs an optional title with an optional destination string, both defaulting to null.
 */
package com.zaltelor.mobile.creditreport.model

data class CtaData(
    var title: String? = null,
    var destination: String? = null
)
