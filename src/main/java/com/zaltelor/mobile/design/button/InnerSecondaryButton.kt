/*
 * A text view styled by default from the theme attribute secondaryButtonStyle; it is internal, so
 * only this module can create it.
 */
package com.zaltelor.mobile.design.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zaltelor.mobile.R.attr as DesignAttrs

internal class InnerSecondaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DesignAttrs.secondaryButtonStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
