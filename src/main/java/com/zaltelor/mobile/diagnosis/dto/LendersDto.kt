/*
 * Gson-mapped wrapper around the lender list, which may be null.
 */
package com.zaltelor.mobile.diagnosis.dto

import com.google.gson.annotations.SerializedName

data class LendersDto(
    @SerializedName("lenders")
    val lenders: List<LenderDto>?
)
