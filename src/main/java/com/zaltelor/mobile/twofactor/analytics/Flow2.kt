/*
 * Sealed base for flows passed to onMfaClicked; tag becomes action_type.
 */
package com.zaltelor.mobile.twofactor.analytics

sealed class Flow2(val tag: String)
