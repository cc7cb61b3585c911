/*
 * Stateless FirstCreditCardAction; as an object, every use shares one instance.
 */
package com.zaltelor.mobile.firstcreditcard.presentation.model

object DismissTapped : FirstCreditCardAction()
