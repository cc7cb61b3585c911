/*
 * Throwable recorded as a non-fatal when a change-password error body fails to parse.
 */
package com.zaltelor.mobile.profile.data

data class ProfileRepositoryParseErrorException(override val message: String?) : Throwable()
