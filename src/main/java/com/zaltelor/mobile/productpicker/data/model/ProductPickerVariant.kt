/*
 * Names the three picker layouts and maps a raw string key onto one of them.
 */
package com.zaltelor.mobile.productpicker.data.model

enum class ProductPickerVariant {
    VARIANT_A,
    VARIANT_B,
    VARIANT_C,
    ;

    companion object {
        private const val VARIANT_B_KEY = "variantB"
        private const val VARIANT_C_KEY = "variantC"

        // Unknown or missing keys fall back to VARIANT_A.
        fun parse(raw: String?): ProductPickerVariant = when (raw) {
            // Keys must match exactly and are case-sensitive, so "VariantB" or "variantb" also
            // yields VARIANT_A.
            VARIANT_B_KEY -> VARIANT_B
            VARIANT_C_KEY -> VARIANT_C
            else -> VARIANT_A
        }
    }
}
