/*
 * Score entry pairing a title with a nullable Int value, and both default to null.
 */
package com.zaltelor.mobile.creditreport.model

data class ScoreData(
    val title: String? = null,
    val value: Int? = null
)
