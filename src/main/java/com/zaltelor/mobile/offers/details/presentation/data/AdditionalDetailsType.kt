/*
 * Two additional-details kinds, written to parcels by their constant name.
 */
package com.zaltelor.mobile.offers.details.presentation.data

enum class AdditionalDetailsType {
    FEATURE_LIST_WITH_DESCRIPTION,
    FEATURE_LIST_WITH_ICON_LABEL_PAIRS
}
