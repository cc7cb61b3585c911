/*
 * A sealed Question that adds an optional currency and an optional right label.
 */
package com.zaltelor.mobile.forms.serializers

sealed class NumberQuestion: Question() {
    abstract val currency: String?
    abstract val rightLabel: String?
}
