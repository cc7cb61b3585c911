/*
 * Disclaimer made of a required title and description, both non-null strings.
 */
package com.zaltelor.mobile.filter.model

data class DisclaimerData(
    val title: String,
    val description: String,
)
