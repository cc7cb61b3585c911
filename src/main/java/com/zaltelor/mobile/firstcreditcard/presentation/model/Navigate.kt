/*
 * Navigation target identified only by an Int id; equal ids make equal instances.
 */
package com.zaltelor.mobile.firstcreditcard.presentation.model

data class Navigate(val id: Int) : FirstCreditCardNavigation()
