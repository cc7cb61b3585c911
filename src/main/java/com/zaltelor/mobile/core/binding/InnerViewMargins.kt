/*
 * Holds left and top offsets as a value with data-class equality.
 */
package com.zaltelor.mobile.core.binding

data class InnerViewMargins(
    val left: Int,
    val top: Int
)
