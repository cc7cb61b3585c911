/*
 * Header content for the plan screen; every field is optional and defaults to null.
 */
package com.zaltelor.mobile.coaching.presentation.plan.viewmodel.model

data class PlanViewData(
    val title: String? = null,
    val description: String? = null,
    val imageUrl: String? = null
)
