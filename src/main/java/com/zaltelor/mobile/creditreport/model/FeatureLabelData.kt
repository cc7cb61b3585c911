/*
 * Feature label with a title and a background colour string, both required and non-null.
 */
package com.zaltelor.mobile.creditreport.model

data class FeatureLabelData(
    val title: String,
    val backgroundColor: String
)
