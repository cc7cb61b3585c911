/*
 * A class whose label getter throws NullPointerException on every read.
 */
package com.zaltelor.mobile.design.offers.viewdata

class HeroRatingViewData {

  val label: String
    get() = throw NullPointerException()
}
