/*
 * Immutable InterstitialData value holding heading and description text plus left and right logo
 * URLs.
 */
package com.zaltelor.mobile.resolve.referral.presentation.view

data class TullyInterstitialData(
    override val headingText: String,
    override val descriptionText: String,
    override val leftLogoUrl: String,
    override val rightLogoUrl: String,
) : InterstitialData
