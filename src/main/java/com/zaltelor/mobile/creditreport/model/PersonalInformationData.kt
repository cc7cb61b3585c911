/*
 * Personal details section: an optional title, four title-value fields for name, birth date, ID
 * documents and gender, plus an address.
 */
package com.zaltelor.mobile.creditreport.model

data class PersonalInformationData(
    val title: String? = null,
    val name: TitleValueData? = null,
    val dateOfBirth: TitleValueData? = null,
    val idDocuments: TitleValueData? = null,
    val gender: TitleValueData? = null,
    val address: PersonalAddressData? = null
)
