/*
 * A three-way sentiment tag (positive, negative or neutral) with no parsing or mapping logic.
 */
package com.zaltelor.mobile.offers.action

enum class Sentiment { POSITIVE, NEGATIVE, NEUTRAL }
