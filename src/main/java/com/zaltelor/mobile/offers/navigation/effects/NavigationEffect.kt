/*
 * The sealed root of these effects, so a when over its subclasses can be exhaustive.
 */
package com.zaltelor.mobile.offers.navigation.effects

sealed class NavigationEffect
