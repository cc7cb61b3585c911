/*
 * Parses action type text into an enum: only the exact, case-sensitive "product-picker" gives
 * PRODUCT_PICKER, and any other text gives OVERSEER.
 */
package com.zaltelor.mobile.forms.domain

enum class ActionType {
    PRODUCT_PICKER, OVERSEER;

    companion object {

        fun fromString(actionType: String) =
            when(actionType) {
                "product-picker" -> PRODUCT_PICKER
                else -> OVERSEER
            }
    }
}
