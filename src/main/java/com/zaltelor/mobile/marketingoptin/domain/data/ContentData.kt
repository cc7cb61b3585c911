/*
 * A header and body text pair shared by both pages.
 */
package com.zaltelor.mobile.marketingoptin.domain.data

data class ContentData(val header: String, val body: String)
