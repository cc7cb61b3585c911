/*
 * One selectable option, where the JSON key value maps to id; a missing selected key decodes as
 * false.
 */
package com.zaltelor.mobile.account.repository.response

import com.google.gson.annotations.SerializedName

internal data class PersonalDetailsFieldOptionDto(
    @SerializedName("name")
    var name: String?,
    @SerializedName("value")
    var id: String?,
    @SerializedName("icon")
    var icon: String?,
    @SerializedName("selected")
    var selected: Boolean
)
