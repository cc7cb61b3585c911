/*
 * Sealed root of the section content types, so when expressions over them can be checked for
 * exhaustiveness.
 */
package com.zaltelor.mobile.offers.nextbestactions.domain.data

sealed class NextBestActionContentData
