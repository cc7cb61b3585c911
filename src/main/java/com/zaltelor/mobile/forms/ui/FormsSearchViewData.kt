/*
 * Holds the name/value suggestions offered for a form search query.
 */
package com.zaltelor.mobile.forms.ui

data class FormsSearchViewData(
    val suggestions: List<NameValuePair>
)
