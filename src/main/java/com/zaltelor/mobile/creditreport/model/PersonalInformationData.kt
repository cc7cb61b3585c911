package com.zaltelor.mobile.creditreport.model

/**
 * All fields are nullable with null defaults, so any subsection, including the address, may be
 * absent.
 */
data class PersonalInformationData(
    val title: String? = null,
    val name: TitleValue? = null,
    val dateOfBirth: TitleValue? = null,
    val idDocuments: TitleValue? = null,
    val gender: TitleValue? = null,
    val address: PersonalAddress? = null
)
