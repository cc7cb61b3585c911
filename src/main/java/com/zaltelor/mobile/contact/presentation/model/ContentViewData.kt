/*
 * A header and body text pair, used by both page view-data classes.
 */
package com.zaltelor.mobile.contact.presentation.model

data class ContentViewData(val header: String, val body: String)
