/*
 * Holds a user's push and email subscription flags. Gson binds each Kotlin property to the JSON
 * key of the same name through @SerializedName.
 */
package com.zaltelor.mobile.account.repository.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor that Gson can
 * call. A key missing from the JSON leaves its flag null, which stays distinct from an explicit
 * false.
 */
internal data class MarketingPreferencesDto (
    @SerializedName("pushSubscribed")
    val pushSubscribed: Boolean? = null,
    @SerializedName("rtcPushSubscribed")
    val rtcPushSubscribed: Boolean? = null,
    @SerializedName("newsPushSubscribed")
    val newsPushSubscribed: Boolean? = null,
    @SerializedName("offersPushSubscribed")
    val offersPushSubscribed: Boolean? = null,
    @SerializedName("tipsPushSubscribed")
    val tipsPushSubscribed: Boolean? = null,
    @SerializedName("infoPushSubscribed")
    val infoPushSubscribed: Boolean? = null,
    @SerializedName("coachPushSubscribed")
    val coachPushSubscribed: Boolean? = null,
    @SerializedName("emailSubscribed")
    val emailSubscribed: Boolean? = null,
    @SerializedName("rtcEmailSubscribed")
    val rtcEmailSubscribed: Boolean? = null,
    @SerializedName("newsEmailSubscribed")
    val newsEmailSubscribed: Boolean? = null,
    @SerializedName("offersEmailSubscribed")
    val offersEmailSubscribed: Boolean? = null,
    @SerializedName("tipsEmailSubscribed")
    val tipsEmailSubscribed: Boolean? = null,
    @SerializedName("infoEmailSubscribed")
    val infoEmailSubscribed: Boolean? = null,
    @SerializedName("coachEmailSubscribed")
    val coachEmailSubscribed: Boolean? = null
)
