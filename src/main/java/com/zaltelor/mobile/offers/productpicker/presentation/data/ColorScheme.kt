/*
 * Two-value enum naming a light or dark color scheme.
 */
package com.zaltelor.mobile.offers.productpicker.presentation.data

public enum class ColorScheme {
    LIGHT,
    DARK,
}
