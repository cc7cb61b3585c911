/*
 * A titled group of fields; fields is null when the key is absent or null.
 */
package com.zaltelor.mobile.account.repository.response

import com.google.gson.annotations.SerializedName

internal data class PersonalDetailsSectionDto(
    @SerializedName("title")
    var title: String?,
    @SerializedName("fields")
    var fields: List<PersonalDetailsFieldDto>?,
)
