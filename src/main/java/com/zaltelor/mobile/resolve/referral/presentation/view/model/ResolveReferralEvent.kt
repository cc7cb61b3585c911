/*
 * Sealed root of these events, so a when over its subtypes can be exhaustive without else.
 */
package com.zaltelor.mobile.resolve.referral.presentation.view.model

sealed class ResolveReferralEvent
