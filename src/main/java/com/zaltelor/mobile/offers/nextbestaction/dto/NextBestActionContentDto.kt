/*
 * Sealed root for the card and carousel items, so its subclasses stay in this package and module.
 */
package com.zaltelor.mobile.offers.nextbestaction.dto

sealed class NextBestActionContentDto(
)
