/*
 * Three emphasis levels; HeaderDetailViewData takes one nullably, so null is also possible.
 */
package com.zaltelor.mobile.offers.details.presentation.data

enum class Emphasis { POSITIVE, NEUTRAL, NONE }
