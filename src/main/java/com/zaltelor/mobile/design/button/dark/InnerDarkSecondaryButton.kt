/*
 * A text view styled by default from secondaryButtonDarkStyle, which CSDarkSecondaryButton looks
 * up under id innerSecondaryButton to set its text.
 */
package com.zaltelor.mobile.design.button.dark

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zaltelor.mobile.R.attr as DesignAttrs

internal class InnerDarkSecondaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DesignAttrs.secondaryButtonDarkStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
