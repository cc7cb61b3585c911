/*
 * A SwitchCompat that takes its default styling from the csSwitchStyle theme attribute.
 * @JvmOverloads generates the constructors that XML inflation calls.
 */
package com.zaltelor.mobile.design.switch_

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import com.zaltelor.mobile.R.attr as DesignAttrs

class CSSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defAttrStyle: Int = DesignAttrs.csSwitchStyle
) : SwitchCompat(context, attrs, defAttrStyle)
