/*
 * Shares its simple name with the light InnerTertiaryButton but sits in the dark package with the
 * default style tertiaryButtonDarkStyle; CSDarkTertiaryButton uses this one.
 */
package com.zaltelor.mobile.design.button.dark

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zaltelor.mobile.R.attr as DesignAttrs

internal class InnerTertiaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DesignAttrs.tertiaryButtonDarkStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
