/*
 * Abstract base for report components that share a private, Gson-read componentType tag.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

abstract class ComponentDto {
    @SerializedName("componentType") private var componentType: ComponentType? = null
}
