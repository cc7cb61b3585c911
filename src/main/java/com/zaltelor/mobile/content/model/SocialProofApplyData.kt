/*
 * Social proof content: icon URL, rich text and background colour, all required.
 */
package com.zaltelor.mobile.content.model

data class SocialProofApplyData(val iconUrl: String, val richText: String, val backgroundColor: String)
