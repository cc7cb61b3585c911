/*
 * Gson model of the personal information block; name, dob, idDocuments and gender share the
 * TitleValueDto type, while address uses PersonalAddressDto with its change action.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class PersonalInformationDto(
    @SerializedName("title") val title: String?,
    @SerializedName("name") val name: TitleValueDto?,
    @SerializedName("dob") val dob: TitleValueDto?,
    @SerializedName("idDocuments") val idDocuments: TitleValueDto?,
    @SerializedName("gender") val gender: TitleValueDto?,
    @SerializedName("address") val address: PersonalAddressDto?,
)
