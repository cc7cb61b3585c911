/*
 * Domain mirror of ActionCardStateDto, mapped one to one by ActionCardDataMapper.
 */
package com.zaltelor.mobile.actioncard.model

enum class ActionCardState {
    DISMISSED, SEEN, UNSEEN
}
