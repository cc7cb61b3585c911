package com.zaltelor.mobile.forms.domain

/**
 * Event asking to open the search screen for a search question.
 */
data class OpenSearch(val searchPath: String, val inputHint: String) : FormsEvent()
