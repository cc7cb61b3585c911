/*
 * Sealed base of the subsection variants, so a when over them can be exhaustive.
 */
package com.zaltelor.mobile.offers.details.presentation.data

sealed class PartnerInfoSubsectionViewData
