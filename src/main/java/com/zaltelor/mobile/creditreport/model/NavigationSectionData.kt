/*
 * Navigation entry whose four fields all default to null, so any of them may be omitted.
 */
package com.zaltelor.mobile.creditreport.model

data class NavigationSectionData(
    val title: String? = null,
    val description: String? = null,
    val destination: String? = null,
    val image: ImageData? = null
)
