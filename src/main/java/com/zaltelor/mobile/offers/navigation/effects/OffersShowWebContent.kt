/*
 * Wraps a single WebContent domain model in a NavigationEffect subtype.
 */
package com.zaltelor.mobile.offers.navigation.effects

import com.zaltelor.mobile.core.domain.model.WebContent

data class OffersShowWebContent(val webContent: WebContent): NavigationEffect()
