/*
 * Device deletion result; the count of deleted devices is held as a String.
 */
package com.zaltelor.mobile.profile.repository.model

data class DeleteDevicesDto(val numberDeleted: String)
