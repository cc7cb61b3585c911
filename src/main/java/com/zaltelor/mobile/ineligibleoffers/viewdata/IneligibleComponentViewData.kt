/*
 * Sealed base for every entry in IneligibleOffersListViewData.components, so a when over it can be
 * exhaustive.
 */
package com.zaltelor.mobile.ineligibleoffers.viewdata

sealed class IneligibleComponentViewData
