/*
 * FAQ article entry whose description may be null while its other fields may not.
 */
package com.zaltelor.mobile.resolve.lenders.presentation.view.h

data class LenderFaqItem(
    val id: Int,
    val title: String,
    val timeToRead: String,
    val description: String?
)
