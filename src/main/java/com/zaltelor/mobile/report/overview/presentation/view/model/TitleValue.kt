/*
 * Pairs two strings, a title and a value, with no other data.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

data class TitleValue(
    val title: String,
    val value: String,
)
