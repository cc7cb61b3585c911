/*
 * Holds an optional minimum and maximum; null means that bound is not set.
 */
package com.zaltelor.mobile.forms.domain

class FormNumberRange(
    val min: Int?,
    val max: Int?,
) {
}
