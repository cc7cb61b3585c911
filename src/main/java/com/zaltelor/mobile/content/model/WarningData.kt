/*
 * A warning made of a required title and a required description.
 */
package com.zaltelor.mobile.content.model

data class WarningData(val title: String, val description: String)
