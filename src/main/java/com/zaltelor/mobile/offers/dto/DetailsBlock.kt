package com.zaltelor.mobile.offers.dto

/**
 * Sealed base so the details list can hold mixed block types; deserialising it needs a custom
 * adapter.
 */
sealed class DetailsBlock
