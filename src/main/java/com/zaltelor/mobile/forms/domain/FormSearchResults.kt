/*
 * Holds a search query with its NameValuePair suggestions. As a plain class, it compares by
 * reference.
 */
package com.zaltelor.mobile.forms.domain

class FormSearchResults {
    val query: String
    val suggestions: List<NameValuePair>

    constructor(query: String, suggestions: List<NameValuePair>) {
        this.query = query
        this.suggestions = suggestions
    }
}
