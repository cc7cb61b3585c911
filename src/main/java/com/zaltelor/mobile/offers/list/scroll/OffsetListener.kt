/*
 * Creates a ScrollAlphaListener with the given bound and callback, adds it to this RecyclerView
 * and returns it.
 */
package com.zaltelor.mobile.offers.list.scroll

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.listenForOffset(maxOffset: Int, callback: (alpha: Int) -> Unit): ScrollAlphaListener {
	val listener = ScrollAlphaListener(maxOffset, callback)
	addOnScrollListener(listener)
	return listener
}
