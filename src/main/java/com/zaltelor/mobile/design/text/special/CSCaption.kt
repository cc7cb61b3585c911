package com.zaltelor.mobile.design.text.special

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zaltelor.mobile.R.attr as DesignAttrs

/**
 * Defaults to captionStyle, so the theme styles every instance; JvmOverloads supplies the inflation
 * constructors.
 */
class CSCaption @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DesignAttrs.captionStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
