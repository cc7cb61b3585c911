package com.zaltelor.mobile.design.text.heading

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zaltelor.mobile.R.attr as DesignAttrs

/**
 * Defaults to heading3Style, so the theme styles every instance; JvmOverloads supplies the inflation
 * constructors.
 */
class CSHeading3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DesignAttrs.heading3Style
) : AppCompatTextView(context, attrs, defStyleAttr)
