/*
 * Gson-mapped resolve options: nullable recommended and other option names plus a non-null lender
 * count.
 */
package com.zaltelor.mobile.resolveoptions.dto

import com.google.gson.annotations.SerializedName

data class ResolveOptionsDto(
    @SerializedName("recommended")
    val recommended: List<String>?,
    @SerializedName("others")
    val others: List<String>?,
    @SerializedName("lenderCount")
    val lenderCount: Int
)
