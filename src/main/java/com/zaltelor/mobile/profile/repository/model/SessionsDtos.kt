/*
 * Gives a list of SessionDto its own name without needing a wrapper class.
 */
package com.zaltelor.mobile.profile.repository.model

typealias SessionsDtos = List<SessionDto>
