/*
 * A text view whose default style is the theme attribute tertiaryButtonStyle; CSTertiaryButton
 * sets its text through id innerTertiaryButton.
 */
package com.zaltelor.mobile.design.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zaltelor.mobile.R.attr as DesignAttrs

internal class InnerTertiaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DesignAttrs.tertiaryButtonStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
