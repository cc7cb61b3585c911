package com.zaltelor.mobile.offers.list.scroll

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

/**
 * maxOffset at zero or below is treated as 1, so the division never hits zero.
 */
class ScrollAlphaListener(private val maxOffset: Int, private val onAlphaChange: (Int) -> Unit) : RecyclerView.OnScrollListener() {
  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    // Scroll offset mapped to an alpha of 0..255, reaching full alpha at maxOffset
    val scrollAlpha = 255f * min(recyclerView.computeVerticalScrollOffset().toFloat() / max(maxOffset, 1), 1f)
    onAlphaChange(scrollAlpha.toInt())
  }
}
