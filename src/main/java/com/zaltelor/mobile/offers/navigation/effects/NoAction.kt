/*
 * A NavigationEffect with no data, and every use shares one singleton instance.
 */
package com.zaltelor.mobile.offers.navigation.effects

object NoAction: NavigationEffect()
