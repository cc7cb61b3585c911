/*
 * Use-case model of a block reason, with an optional code and message.
 */
package com.zaltelor.mobile.versionsupport.usecase.model

data class BlockReasonData(
    var code: String? = null,
    var message: String? = null
)
