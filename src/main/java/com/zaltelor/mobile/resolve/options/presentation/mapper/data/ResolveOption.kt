/*
 * Immutable display text for one option card; ctaLabel stays null unless an entry sets it.
 */
package com.zaltelor.mobile.resolve.options.presentation.mapper.data

data class ResolveOption(
    val id: String,
    val name: String,
    val description: String,
    val contactLabel: String,
    val heroLabel: String,
    val ctaLabel: String? = null
)
