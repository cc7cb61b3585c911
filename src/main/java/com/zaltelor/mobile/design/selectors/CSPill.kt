/*
 * Material Chip that defaults its style attribute to csChipStyle, so pills take that theme style
 * unless another one is passed in.
 */
package com.zaltelor.mobile.design.selectors

import android.content.Context
import android.util.AttributeSet
import com.zaltelor.mobile.R.attr as DesignAttrs
import com.google.android.material.chip.Chip

class CSPill @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DesignAttrs.csChipStyle
) : Chip(context, attrs, defStyleAttr)
