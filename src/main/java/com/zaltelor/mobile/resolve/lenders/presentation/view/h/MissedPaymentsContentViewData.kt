/*
 * Title and subtitle text that go with the missed-payments section.
 */
package com.zaltelor.mobile.resolve.lenders.presentation.view.h

data class MissedPaymentsContentViewData(
    val title: String,
    val subtitle: String
)
