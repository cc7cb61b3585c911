/*
 * Sealed, so evaluate in FormsValidationUtils handles every rule kind exhaustively.
 */
package com.zaltelor.mobile.forms.domain

/**
 * Base of the domain rules built by FormsMapper; type tells whether the rule decides visibility
 * or validity.
 */
sealed class Rule {
    abstract val type: RuleType
}
