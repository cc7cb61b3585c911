/*
 * Maps each weight to a font resource and loads its Typeface lazily. The first successful load is
 * cached on the enum constant and reused for every later call, whatever context is passed.
 */
package com.zaltelor.mobile.design.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.zaltelor.mobile.design.R

@SuppressLint("StaticFieldLeak")
enum class FontWeight(private val fontResId: Int) {
  THIN(R.font.cs_thin),
  BOOK(R.font.cs_book),
  REGULAR(R.font.cs_regular),
  MEDIUM(R.font.cs_medium),
  BOLD(R.font.cs_bold);

  private var cachedTypeface: Typeface? = null

  fun getTypeface(context: Context): Typeface {
    // `!!` turns a null result from `getFont` into an exception. A cached value skips the resource
    // lookup entirely.
    return cachedTypeface ?: (ResourcesCompat.getFont(context, fontResId)!!)
        .also { cachedTypeface = it }
  }
}
