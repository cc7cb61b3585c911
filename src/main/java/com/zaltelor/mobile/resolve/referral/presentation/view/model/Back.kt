/*
 * Payload-free singleton subtype of ResolveReferralEvent, so every reference shares one instance.
 */
package com.zaltelor.mobile.resolve.referral.presentation.view.model

object Back : ResolveReferralEvent()
