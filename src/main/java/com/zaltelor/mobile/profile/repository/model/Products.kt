/*
 * Products preferences as read, where allowSoftSearch is non-null and defaults to false.
 */
package com.zaltelor.mobile.profile.repository.model

import com.google.gson.annotations.SerializedName

data class Products(
    @SerializedName("allowSoftSearch") var allowSoftSearch: Boolean = false,
)
