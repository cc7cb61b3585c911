package com.zaltelor.mobile.design.utils

import android.widget.TextView

/**
 * Sets typeface to TextView.
 *
 * @param font The font to be applied.
 */
fun TextView.setFont(font: FontWeight) {
  // This uses the cached typeface of the weight, so repeated calls do not reload the font.
  typeface = font.getTypeface(context)
}
