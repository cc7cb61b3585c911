/*
 * Represents one session, identified by its uuid, so two instances with the same uuid compare
 * equal.
 */
package com.zaltelor.mobile.profile.repository.model

data class SessionDto(val uuid: String)
