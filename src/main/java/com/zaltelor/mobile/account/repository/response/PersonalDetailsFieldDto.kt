/*
 * Describes one field by its title and a field type string; its properties carry the value,
 * options and nested questions.
 */
package com.zaltelor.mobile.account.repository.response

import com.google.gson.annotations.SerializedName

internal data class PersonalDetailsFieldDto(
    @SerializedName("title")
    var title: String?,
    @SerializedName("field_type")
    var fieldType: String?,
    @SerializedName("properties")
    var properties: PersonalDetailsPropertiesDto?,
)
