/*
 * Names a provider and its image; both default to null.
 */
package com.zaltelor.mobile.creditreport.model

data class ProviderData(
    val name: String? = null,
    val image: ImageData? = null,
)
