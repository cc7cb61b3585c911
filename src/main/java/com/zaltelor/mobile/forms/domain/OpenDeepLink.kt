package com.zaltelor.mobile.forms.domain

/**
 * Event asking to open an in-app deep link.
 */
data class OpenDeepLink(val url: String) : FormsEvent()
