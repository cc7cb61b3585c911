/*
 * Use-case result of the version check, holding an optional block reason.
 */
package com.zaltelor.mobile.versionsupport.usecase.model

data class VersionSupportData(
    var blockReason: BlockReasonData? = null
)
