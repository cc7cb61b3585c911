/*
 * Sealed base for the component kinds that DetailsViewData.components can hold.
 */
package com.zaltelor.mobile.offers.details.presentation.data

sealed class ComponentViewData
