package com.zaltelor.mobile.design.text.jumbo

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zaltelor.mobile.R.attr as DesignAttrs

/**
 * Defaults to jumbo4Style, so the theme styles every instance; JvmOverloads supplies the inflation
 * constructors.
 */
class CSJumbo4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DesignAttrs.jumbo4Style
) : AppCompatTextView(context, attrs, defStyleAttr)
