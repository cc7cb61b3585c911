/*
 * Sealed base for navigation targets, letting when expressions over it be exhaustive.
 */
package com.zaltelor.mobile.firstcreditcard.presentation.model

sealed class FirstCreditCardNavigation
