package com.zaltelor.mobile.design.text.heading

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zaltelor.mobile.R.attr as DesignAttrs

/**
 * Defaults to heading4Style, so the theme styles every instance; JvmOverloads supplies the inflation
 * constructors.
 */
class CSHeading4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DesignAttrs.heading4Style
) : AppCompatTextView(context, attrs, defStyleAttr)
