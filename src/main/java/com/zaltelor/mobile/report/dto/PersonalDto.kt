/*
 * Gson model of the personal part of a report: a title and description plus one nested object for
 * each subsection. Telephones and employers share the PersonalSectionDto shape, while every other
 * subsection has its own type. Any of them is null when its key is absent.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class PersonalDto(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("personalInformation") val personalInformation: PersonalInformationDto?,
    @SerializedName("publicInformation") val publicInformation: PublicInformationDto?,
    @SerializedName("connectionsAndOtherNames") val connectionsAndOtherNames: ConnectionsAndOtherNamesDto?,
    @SerializedName("electoralRoll") val electoralRoll: ElectoralRollDto?,
    @SerializedName("protectiveRegistration") val protectiveRegistration: ProtectiveRegistrationDto?,
    @SerializedName("telephones") val telephones: PersonalSectionDto?,
    @SerializedName("employers") val employers: PersonalSectionDto?,
    @SerializedName("debtRestructuring") val debtRestructuring: DebtRestructuringDto?,
)
