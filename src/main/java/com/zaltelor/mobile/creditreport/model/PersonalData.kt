/*
 * Aggregates the personal part of a report: a title and description plus eight optional
 * subsections, all defaulting to null so any subset can be supplied.
 */
package com.zaltelor.mobile.creditreport.model

/**
 * Telephones and employers share the ReportPersonalSectionData type; debtRestructuring uses its
 * own type.
 */
data class PersonalData(
  val title: String? = null,
  val description: String? = null,
  val personalInformation: PersonalInformationData? = null,
  val publicInformation: PublicInformationData? = null,
  val connectionsAndOtherNames: ConnectionsAndOtherNamesData? = null,
  val electoralRoll: ElectoralRollData? = null,
  val protectiveRegistration: ProtectiveRegistrationData? = null,
  val telephones: ReportPersonalSectionData? = null,
  val employers: ReportPersonalSectionData? = null,
  val debtRestructuring: ReportPersonalDebtRestructuringData? = null,
)
