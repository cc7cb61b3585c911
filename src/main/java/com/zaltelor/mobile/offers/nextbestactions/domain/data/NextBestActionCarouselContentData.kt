/*
 * A carousel variant of content that holds an ordered list of card contents.
 */
package com.zaltelor.mobile.offers.nextbestactions.domain.data

data class NextBestActionCarouselContentData(
    val slides: List<NextBestActionCardContentData>
) : NextBestActionContentData()
