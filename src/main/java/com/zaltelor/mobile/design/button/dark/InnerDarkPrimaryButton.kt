/*
 * A text view whose default style comes from the theme attribute primaryButtonDarkStyle;
 * CSDarkPrimaryButton finds it by id innerPrimaryButton.
 */
package com.zaltelor.mobile.design.button.dark

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zaltelor.mobile.R.attr as DesignAttrs

internal class InnerDarkPrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DesignAttrs.primaryButtonDarkStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
