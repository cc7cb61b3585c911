/*
 * Gson maps the JSON keys uuid and policy, but missing keys can still leave these non-null fields
 * null.
 */
package com.zaltelor.mobile.forms.utility.fileupload.repository.model

import com.google.gson.annotations.SerializedName

data class FileUploadCreateResponseDto(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("policy") val policy: PolicyDto,
)
