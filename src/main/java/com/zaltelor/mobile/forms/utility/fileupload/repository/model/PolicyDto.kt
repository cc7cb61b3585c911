/*
 * Gson target for a signed upload policy whose keys follow S3 POST form fields; hyphenated keys
 * such as x-amz-date need SerializedName because they are not valid Kotlin names.
 */
package com.zaltelor.mobile.forms.utility.fileupload.repository.model

import com.google.gson.annotations.SerializedName

/**
 * All ten fields are non-null Strings, including the date and the success status.
 */
data class PolicyDto(
    @SerializedName("Content-Type") val contentType: String,
    @SerializedName("url") val url: String,
    @SerializedName("x-amz-date") val amzDate: String,
    @SerializedName("x-amz-credential") val amzCredential: String,
    @SerializedName("success_action_status") val successActionStatus: String,
    @SerializedName("x-amz-algorithm") val amzAlgorithm: String,
    @SerializedName("key") val key: String,
    @SerializedName("acl") val acl: String,
    @SerializedName("x-amz-signature") val amzSignature: String,
    @SerializedName("policy") val policy: String,
)
