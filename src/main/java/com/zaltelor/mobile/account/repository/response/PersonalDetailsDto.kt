/*
 * Root of the personal details response, holding its sections in JSON order.
 */
package com.zaltelor.mobile.account.repository.response

import com.google.gson.annotations.SerializedName

internal data class PersonalDetailsDto(
    @SerializedName("sections")
    var sections: List<PersonalDetailsSectionDto>?,
)
