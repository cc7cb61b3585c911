/*
 * Exception type with no message or fields, told apart only by its class.
 */
package com.zaltelor.mobile.profile.domain

class DupLockedUserStatus: Exception()
