/*
 * Provider entry whose displayName and iconUrl may be empty but are never null.
 */
package com.zaltelor.mobile.openbanking.accounts.model

data class SupportedProviderData(
    val displayName: String,
    val iconUrl: String,
    val providerId: Int
)
