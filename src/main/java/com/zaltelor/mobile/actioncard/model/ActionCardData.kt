/*
 * Domain model of one action card; description is its only nullable field.
 */
package com.zaltelor.mobile.actioncard.model

data class ActionCardData(
    val id: String,
    val title: String,
    val description: String?,
    val ctaLabel: String,
    val ctaDestination: String,
    val state: ActionCardState
)
