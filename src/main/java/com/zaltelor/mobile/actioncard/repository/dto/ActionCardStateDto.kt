/*
 * Card states are persisted by name, so renaming a constant breaks valueOf on values already
 * stored.
 */
package com.zaltelor.mobile.actioncard.repository.dto

enum class ActionCardStateDto {
    DISMISSED, SEEN, UNSEEN
}
