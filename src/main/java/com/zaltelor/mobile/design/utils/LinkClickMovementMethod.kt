package com.zaltelor.mobile.design.utils

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * A custom MovementMethod that extends LinkMovementMethod to receive the clicked ClickableSpan
 * when a link is clicked, by passing an OnLinkClickListener. To use it, pass an instance
 * of this class to the TextView's setMovementMethod function, then implement OnLinkClickListener
 * and call
 * view.setMovementMethod(new LinkClickMovementMethod(yourObjectWithTheImplementedListener))
 */

class LinkClickMovementMethod(private val linkClickListener: OnLinkClickListener) :
    LinkMovementMethod() {

  /**
   * Returning false keeps the text from being selected while links are tapped.
   */
  override fun canSelectArbitrarily() = false

  /**
   * Only ACTION_UP is handled, and only a tap on a ClickableSpan is consumed; every other event
   * returns false.
   */
  override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
    if (event.action == MotionEvent.ACTION_UP) {
      var x: Int = event.x.toInt()
      var y: Int = event.y.toInt()
      // This turns the touch point into layout coordinates: it subtracts the padding and adds the
      // scroll. For example, a tap at x=120 with 20 left padding and 10 scroll maps to 110.
      x -= widget.totalPaddingLeft
      y -= widget.totalPaddingTop
      x += widget.scrollX
      y += widget.scrollY
      with(widget.layout) {
        val line: Int = getLineForVertical(y)
        val off: Int = getOffsetForHorizontal(line, x.toFloat()).toInt()
        val links: Array<out ClickableSpan> =
            buffer.getSpans(off, off, ClickableSpan::class.java)
        if (links.isNotEmpty()) {
          // When spans overlap, only the first one found gets the callback.
          val link: ClickableSpan = links[0]
          linkClickListener.onLinkClick(link)
          return true
        }
      }
    }
    return false
  }

  /**
   * Interface that an object implements if it wishes to receive the callback that a link has been
   * pressed.
   */
  interface OnLinkClickListener {
    fun onLinkClick(span: ClickableSpan)
  }
}
