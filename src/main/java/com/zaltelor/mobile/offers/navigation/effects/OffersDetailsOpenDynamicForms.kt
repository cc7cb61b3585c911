/*
 * A NavigationEffect holding one url string, compared and copied as a data-class value.
 */
package com.zaltelor.mobile.offers.navigation.effects

data class OffersDetailsOpenDynamicForms(val url: String): NavigationEffect()
