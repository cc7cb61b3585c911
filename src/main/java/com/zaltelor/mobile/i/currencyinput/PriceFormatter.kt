/*
 * Turns a possibly null number into display text for a price.
 */
package com.zaltelor.mobile.i.currencyinput

interface PriceFormatter {

    fun format(number: Number?): String
}
