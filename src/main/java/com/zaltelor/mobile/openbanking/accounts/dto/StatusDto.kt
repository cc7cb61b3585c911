/*
 * Two loading flags per provider; both are non-nullable Booleans, so Gson leaves an absent key
 * false.
 */
package com.zaltelor.mobile.openbanking.accounts.dto

import com.google.gson.annotations.SerializedName

data class StatusDto(@SerializedName("accountsLoaded") val accountsLoaded: Boolean, @SerializedName("transactionsLoaded") val transactionsLoaded: Boolean)
