/*
 * Marks the start of a section; unlike a card's overline, this overline is non-null.
 */
package com.zaltelor.mobile.nextbestaction.viewdata

data class SectionHeaderViewData(
    val overline: String,
    val title: String
) : ComponentViewData()
