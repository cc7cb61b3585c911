/*
 * Session record: grant and device IDs, DeviceData, a last-active timestamp and a current-session
 * flag.
 */
package com.zaltelor.mobile.profile.domain.verification

data class SessionData(val grantId: String, val deviceId: String, val deviceData: DeviceData, val lastActive: Long, val isCurrent: Boolean)
