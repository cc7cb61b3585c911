package com.zaltelor.mobile.offers.dto

/**
 * Sealed base so the details list can hold mixed block types; deserialising it needs a custom
 * adapter.
 */
sealed class DetailsBlock {
    // The "detailType" value DetailTypeDeserializer chose the subtype from.
    abstract val detailType: String?
}
