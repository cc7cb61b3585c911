/*
 * Domain model for the contact page, with three separate content blocks.
 */
package com.zaltelor.mobile.marketingoptin.domain.data

data class ContactPageData(
    val title: String,
    val introContent: ContentData,
    val coreContent: ContentData,
    val content: ContentData,
    val positiveButtonLabel: String
)
