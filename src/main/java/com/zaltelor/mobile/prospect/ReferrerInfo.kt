/*
 * Holds three required, non-null referrer IDs: publisher, transaction and campaign.
 */
package com.zaltelor.mobile.prospect

data class ReferrerInfo(val publisherId: String, val transactionId: String, val campaignId: String)
