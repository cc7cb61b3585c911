/*
 * Up-navigation target: an optional url paired with a navigation type.
 */
package com.zaltelor.mobile.forms.domain

data class FormUpNavigation(
    val url: String? = null,
    val type: FormUpNavigationType,
)
