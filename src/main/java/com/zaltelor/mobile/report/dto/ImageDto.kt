/*
 * Wraps platform image variants; only the Android density set is mapped.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class ImageDto(
    @SerializedName("android") var android: AndroidImageDto?
)
