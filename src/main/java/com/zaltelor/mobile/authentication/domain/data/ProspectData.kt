/*
 * Mutable prospect details; every field starts null until set.
 */
package com.zaltelor.mobile.authentication.domain.data

data class ProspectData(
    var prospectId: String? = null,
    var prospectHasAccount: Boolean? = null,
    var allowedUser: Boolean? = null)
