/*
 * Holds the list of name-value suggestions returned for a form search.
 */
package com.zaltelor.mobile.forms.search.network

import com.zaltelor.mobile.forms.serializers.NameValuePair

class FormSearchResults(
    val suggestions: List<NameValuePair>,
)
