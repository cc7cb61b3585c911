/*
 * Enumerates five product kinds and turns the backend's short product codes into them.
 */
package com.zaltelor.mobile.offers.action

enum class ProductType {
    PRODUCT_ALPHA,
    PRODUCT_BETA,
    PRODUCT_GAMMA,
    PRODUCT_DELTA,
    PRODUCT_ECHO;

    companion object {
        /**
         * Matching is exact and case-sensitive, so any other value, such as "product_b", falls
         * back to PRODUCT_ALPHA.
         */
        fun fromValue(value: String) =
            when (value) {
                "PRODUCT_A" -> PRODUCT_ALPHA
                "PRODUCT_B" -> PRODUCT_BETA
                "PRODUCT_C" -> PRODUCT_GAMMA
                "PRODUCT_D" -> PRODUCT_DELTA
                "PRODUCT_E" -> PRODUCT_ECHO
                else -> PRODUCT_ALPHA
            }
    }
}
