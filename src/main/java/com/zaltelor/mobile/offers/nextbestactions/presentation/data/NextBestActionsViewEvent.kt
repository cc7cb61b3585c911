/*
 * Sealed base for the one-shot navigation events the next-best-actions screen emits.
 */
package com.zaltelor.mobile.offers.nextbestactions.presentation.data

sealed class NextBestActionsViewEvent
