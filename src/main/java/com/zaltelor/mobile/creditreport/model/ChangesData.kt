/*
 * Describes one report change entry; every field is nullable and defaults to null.
 */
package com.zaltelor.mobile.creditreport.model

data class ChangesData(
    val id: Long? = null,
    val code: String? = null,
    val title: String? = null,
    val description: String? = null
)
