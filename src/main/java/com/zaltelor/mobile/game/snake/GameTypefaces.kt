/*
 * Resolves the bold and medium typefaces once, at construction, and holds them as fixed
 * properties.
 */
package com.zaltelor.mobile.game.snake

import android.content.Context
import android.graphics.Typeface
import com.zaltelor.mobile.design.utils.FontWeight

class GameTypefaces(context: Context) {
    val boldTypeface: Typeface = FontWeight.BOLD.getTypeface(context)

    val mediumTypeface: Typeface = FontWeight.MEDIUM.getTypeface(context)
}
