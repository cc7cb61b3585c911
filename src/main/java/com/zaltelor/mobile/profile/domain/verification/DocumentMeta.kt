/*
 * Document entry that AccountModel.findDocumentMeta matches by type, ignoring case; version
 * defaults to 0.
 */
package com.zaltelor.mobile.profile.domain.verification

data class DocumentMeta(
    val documentType: String? = null,
    val marketId: String? = null,
    val documentVersion: Int? = 0,
)
