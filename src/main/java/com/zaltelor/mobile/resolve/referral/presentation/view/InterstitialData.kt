/*
 * The referral fragment copies these values into the interstitial's views, loading both logo links
 * with Glide.
 */
package com.zaltelor.mobile.resolve.referral.presentation.view

/**
 * What the interstitial shown before leaving the app for a partner site displays: a heading, a
 * description and the two logos side by side.
 */
interface InterstitialData {
    val headingText: String
    val descriptionText: String
    val leftLogoUrl: String
    val rightLogoUrl: String
}
