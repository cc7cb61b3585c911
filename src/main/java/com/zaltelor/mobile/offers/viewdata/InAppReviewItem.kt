/*
 * Every instance shares one identifier, the hash of the class name, so any two are treated as the
 * same row.
 */
package com.zaltelor.mobile.offers.viewdata

/**
 * The row asking for an app review; there is at most one in a list.
 */
class InAppReviewItem : ViewData() {
    override val identifier: Long = InAppReviewItem::class.java.name.hashCode().toLong()
}
