/*
 * Plan event asking the view to show a popup with a drawable resource, title and description.
 */
package com.zaltelor.mobile.coaching.presentation.plan.viewmodel.model

class PresentPopup(
    val imageRes: Int,
    val title: String,
    val description: String
) : PlanEvent()
