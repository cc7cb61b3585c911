/*
 * Holds one image as a separate string for each Android screen density bucket, from mdpi up to
 * xxxhdpi; Gson leaves missing densities null.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class AndroidImageDto(
    @SerializedName("mdpi") var mdpi: String?,
    @SerializedName("hdpi") var hdpi: String?,
    @SerializedName("xhdpi") var xhdpi: String?,
    @SerializedName("xxhdpi") var xxhdpi: String?,
    @SerializedName("xxxhdpi") var xxxhdpi: String?
)
