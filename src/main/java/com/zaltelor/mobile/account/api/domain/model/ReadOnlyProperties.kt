/*
 * Field with a required String value and no id, since it is not a ValueProperties.
 */
package com.zaltelor.mobile.account.api.domain.model

data class ReadOnlyProperties(
    val value: String
) : FieldProperties()
