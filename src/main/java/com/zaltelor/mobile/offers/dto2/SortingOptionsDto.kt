/*
 * Gson model of one sorting option as a nullable id and label pair.
 */
package com.zaltelor.mobile.offers.dto2

import com.google.gson.annotations.SerializedName

data class SortingOptionsDto(@SerializedName("id") val id: String?, @SerializedName("label") val label: String?)
