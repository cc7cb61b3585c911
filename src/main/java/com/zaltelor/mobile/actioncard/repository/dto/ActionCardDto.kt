/*
 * Repository-level card record, copied field for field into ActionCardData by
 * ActionCardDataMapper.
 */
package com.zaltelor.mobile.actioncard.repository.dto

data class ActionCardDto(
    val id: String,
    val title: String,
    val description: String?,
    val ctaLabel: String,
    val ctaDestination: String,
    val state: ActionCardStateDto
)
