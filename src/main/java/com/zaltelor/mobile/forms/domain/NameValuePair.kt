package com.zaltelor.mobile.forms.domain

/**
 * A selectable option or search answer: id is what is submitted, label what is shown.
 */
data class NameValuePair(
    val id: String,
    val label: String
)
