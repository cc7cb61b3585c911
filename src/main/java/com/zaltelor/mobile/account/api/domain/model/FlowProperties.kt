/*
 * Field that refers to a flow by its required flowId; unlike the ValueProperties subclasses, it
 * has no id.
 */
package com.zaltelor.mobile.account.api.domain.model

data class FlowProperties(
    val placeholder: String?,
    val emptyValueHint: String?,
    val value: String?,
    val verificationStatus: VerificationStatus?,
    val flowId: String
) : FieldProperties()
