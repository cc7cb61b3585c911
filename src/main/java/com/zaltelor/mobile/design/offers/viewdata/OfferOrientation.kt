/*
 * Layout directions for offer views. OffersRatingBar maps them onto LinearLayout orientations.
 */
package com.zaltelor.mobile.design.offers.viewdata

enum class OfferOrientation {
  HORIZONTAL,
  VERTICAL
}
