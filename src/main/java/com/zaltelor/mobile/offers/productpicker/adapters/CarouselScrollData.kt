/*
 * Position and offset pair that the carousel adapter saves and restores.
 */
package com.zaltelor.mobile.offers.productpicker.adapters

data class CarouselScrollData(val position: Int, val offset: Int)
