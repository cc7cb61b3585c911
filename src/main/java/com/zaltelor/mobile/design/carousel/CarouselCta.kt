/*
 * A carousel call to action: a text label and an optional icon.
 */
package com.zaltelor.mobile.design.carousel

interface CarouselCta {
    val label : String
    val icon: ImageSource?
}
