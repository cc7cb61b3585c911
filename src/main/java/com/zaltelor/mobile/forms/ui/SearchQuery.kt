/*
 * Bundles a question id with its search path and input hint.
 */
package com.zaltelor.mobile.forms.ui

data class SearchQuery(val questionId: String, val searchPath: String, val inputHint: String)
