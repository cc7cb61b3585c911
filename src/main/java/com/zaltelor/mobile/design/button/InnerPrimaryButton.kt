/*
 * A text view whose default style comes from the theme attribute primaryButtonStyle;
 * CSPrimaryButton finds it by id innerPrimaryButton.
 */
package com.zaltelor.mobile.design.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zaltelor.mobile.R.attr as DesignAttrs

internal class InnerPrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DesignAttrs.primaryButtonStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
