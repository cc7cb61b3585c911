/*
 * Names the onboarding steps that NoFileFtw records as completed.
 */
package com.zaltelor.mobile.profile.domain.verification

enum class CompletedFtwStep { DESKTOP_DONUTS }
