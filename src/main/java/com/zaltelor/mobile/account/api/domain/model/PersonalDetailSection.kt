/*
 * Groups fields under an optional title; a null title leaves the section untitled.
 */
package com.zaltelor.mobile.account.api.domain.model

data class PersonalDetailSection(
    val title: String?,
    val fields: List<PersonalDetailField>
)
