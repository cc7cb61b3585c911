/*
 * Event carrying the chosen pair, which is returned under EXTRA_SELECTION.
 */
package com.zaltelor.mobile.forms.search.ui

import com.zaltelor.mobile.forms.ui.NameValuePair

data class SuggestionSelected(val suggestion: NameValuePair) : SearchEvent()
