package com.zaltelor.mobile.prospect

import com.google.gson.annotations.SerializedName

// data class in kotlin = POJO class
data class CreateProspectResponseDto(
  @SerializedName("prospectId")
  var prospectId: String? = null,
  @SerializedName("prospectHasAccount")
  var prospectHasAccount: Boolean? = null,
  @SerializedName("allowedUser")
  var allowedUser: Boolean? = null
)
