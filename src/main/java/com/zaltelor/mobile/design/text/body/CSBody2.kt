/*
 * An AppCompatTextView that takes its defaults from the body2Style theme attribute unless another
 * defStyleAttr is given. @JvmOverloads supplies the inflation constructors.
 */
package com.zaltelor.mobile.design.text.body

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zaltelor.mobile.R.attr as DesignAttrs

class CSBody2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DesignAttrs.body2Style
) : AppCompatTextView(context, attrs, defStyleAttr)
