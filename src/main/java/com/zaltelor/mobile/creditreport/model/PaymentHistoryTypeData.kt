/*
 * A payment history type: numeric id, title and hex colour string.
 */
package com.zaltelor.mobile.creditreport.model

data class PaymentHistoryTypeData(
    var id: Int? = null,
    var title: String? = null,
    var hexColor: String? = null
)
