/*
 * Null and false both hide the view: INVISIBLE keeps its layout space, GONE releases it.
 */
package com.zaltelor.mobile.core.binding

import android.view.View

fun Boolean?.toInvisibleVisibility(): Int =
    if (this == true) View.VISIBLE else View.INVISIBLE

fun Boolean?.toGoneVisibility(): Int =
    if (this == true) View.VISIBLE else View.GONE
