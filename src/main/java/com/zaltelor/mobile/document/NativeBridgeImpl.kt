/*
 * Turns JSON strings from the web page into typed NativeBridgeEvents and republishes them as Rx
 * streams. The constructor registers a listener on the JavaScriptBridge: each incoming string is
 * logged, pushed unchanged to the raw stream, passed to flipperBridge.setCurrentScreen, then
 * parsed and, if it maps to a known event, pushed to the typed stream. Strings from
 * flipperBridge.observeEvents are parsed the same way but never reach the raw stream. Parsing
 * reads the "type" field and hands profile and location payloads to helpers, and any failure
 * yields null, so bad input is dropped instead of thrown.
 */
package com.zaltelor.mobile.document

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.analytics2.AnalyticsService
import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.webapp.events.ChangeLocationEvent
import com.zaltelor.mobile.webapp.events.DeleteDocumentFiles
import com.zaltelor.mobile.webapp.events.NativeBridgeEvent
import com.zaltelor.mobile.webapp.events.ProtectItemMarkedDone
import com.zaltelor.mobile.webapp.events.SessionData
import com.zaltelor.mobile.webapp.events.SessionTimeOut
import com.zaltelor.mobile.webapp.events.ShowDashboardRegistration
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

/**
 * A [NativeBridge] implements an interface for passing in bridge events from JavaScript.
 *
 * @property nativeJavaScriptBridge the [JavaScriptBridge] which provides the scope via which events may be received from JavaScript.
 * @property schedulers a [SchedulerProvider] which determines thread for the provided streams.
 * @property logger is a [Logger] for logging events and reporting.
 * @property gson is a [Gson] used for parsing JSON events.
 * @property flipperBridge an [AnalyticsService] which receives raw events and may provide further events to dispatch.
 * @property devAnalytics a [CrashReporter] used to report parsing errors.
 */
class NativeBridgeImpl(
    private val nativeJavaScriptBridge: JavaScriptBridge,
    private val schedulers: SchedulerProvider,
    private val logger: Logger,
    private val gson: Gson,
    private val flipperBridge: AnalyticsService,
    private val devAnalytics: CrashReporter
) : NativeBridge {
    /**
     * PublishSubjects keep no history, so a subscriber only sees events emitted after it
     * subscribes.
     */
    private val bridgeEventPipe = PublishSubject.create<NativeBridgeEvent>()
    private val rawEventPipe = PublishSubject.create<String>()

    private val name = "nativeBridge"

    init {
        nativeJavaScriptBridge.setListener { event ->
            logger.logWarning("NativeBridgeImpl", event)
            // Raw emission happens before parsing, so raw subscribers get every string, including
            // ones that later fail to parse or have an unknown type.
            rawEventPipe.onNext(event)

            flipperBridge.setCurrentScreen(event)
            dispatchEvent(event)
        }

        // The safe calls mean no subscription is made when observeEvents returns null, and the
        // returned Disposable is not kept, so nothing here disposes it.
        flipperBridge.observeEvents()
            ?.observeOn(schedulers.mainThread())
            ?.subscribe(
                ::dispatchEvent,
                IgnoringErrorConsumer
            )
    }

    private fun dispatchEvent(event: String) {
        parseEvent(event)?.let { parsedEvent ->
            bridgeEventPipe.onNext(parsedEvent)
        }
    }

    private fun parseEvent(event: String): NativeBridgeEvent? {
        return try {

            // Malformed JSON, a missing "type" field or a non-string type throws here or on the
            // next lines and ends in the catch below.
            val jsonObject: JsonObject = gson.fromJson(event, JsonObject::class.java)

            val type = jsonObject.get("type").asString
            val payload = jsonObject.get("payload")

            when(type) {
                "CS/PROFILE_FETCH_SUCCESS" -> {
                    parseProfileEvent(payload)
                }
                "@@router/LOCATION_CHANGE" -> {
                    parseLocationEvent(payload)
                }
                "CS/LOGOUT_SUBMIT" -> {
                    SessionTimeOut
                }
                "CS/NATIVE_PROTECT_ITEM_MARKED_DONE" -> {
                    ProtectItemMarkedDone
                }
                "CS/NATIVE_SET_SESSION" -> {
                    // Only this branch deserialises the whole payload, into SessionData; the
                    // others return singletons or delegate to helpers.
                    gson.fromJson(payload, SessionData::class.java)
                }
                else -> {
                    null
                }
            }
        } catch (e: Throwable) {
            // Each parse failure is both logged and reported, then swallowed by returning null.
            logger.logError("NativeBridgeImpl", "Error parsing received event.", e)
            devAnalytics.trackCustomError("native_bridge_event_parsing_error", e)
            null
        }
    }

    private fun parseProfileEvent(payload: JsonElement): NativeBridgeEvent? {
        // runCatching turns a non-object payload, a missing field, or a status that matches no
        // IdvStatus name exactly into null; for example "PASS" yields ShowDashboardRegistration,
        // while "pass" fails valueOf and yields no event.
        val idvType = runCatching {
            (payload as? JsonObject)?.get("accountIDVStatus")?.asString?.let { IdvStatus.valueOf(it) }
        }.getOrNull()
        return when(idvType) {
            IdvStatus.PASS, IdvStatus.NO_FILE -> {
                ShowDashboardRegistration
            }
            IdvStatus.DOC_PENDING -> {
                DeleteDocumentFiles
            }
            else -> {
                null
            }
        }
    }

    private fun parseLocationEvent(payload: JsonElement): NativeBridgeEvent? {
        return try {
            // A payload that is not an object throws ClassCastException, and a missing location or
            // pathname throws on access; both reach the catch and give null.
            val jsonObject = (payload as JsonObject).getAsJsonObject("location")
            val stringLocation = jsonObject["pathname"].asString


            // Exact and prefix matches are mixed, so order matters: "/my-account/personal-details"
            // is tested before the "/my-account/protect" prefix, "/offers/123" becomes
            // Offers("/offers/123"), and "/my-account/" with a trailing slash matches nothing and
            // gives null.
            return when {
                stringLocation == "/my-account/personal-details" -> {
                    ChangeLocationEvent.MyAccountPersonalDetails
                }
                stringLocation.startsWith("/my-account/protect") -> {
                    ChangeLocationEvent.MyAccountProtect(stringLocation)
                }
                stringLocation.startsWith("/offers") -> {
                    ChangeLocationEvent.Offers(stringLocation)
                }
                stringLocation.startsWith("/coaching") -> {
                    ChangeLocationEvent.Coaching(stringLocation)
                }
                stringLocation == "/" -> {
                    ChangeLocationEvent.Dashboard
                }
                stringLocation == "/login" -> {
                    ChangeLocationEvent.Login
                }
                stringLocation == "/report" -> {
                    ChangeLocationEvent.Report
                }
                stringLocation == "/my-account" -> {
                    ChangeLocationEvent.MyAccount
                }
                stringLocation == "/open-banking-dashboard" -> {
                    ChangeLocationEvent.OpenBankingDashboard
                }
                stringLocation == "/protect/benefits" -> {
                    ChangeLocationEvent.ProtectBenefits
                }
                stringLocation == "/protect" -> {
                    ChangeLocationEvent.Protect
                }
                else -> {
                    null
                }
            }
        } catch (e: Throwable) {
            logger.logDebug("NativeBridgeImpl", "Could not parse path.")
            devAnalytics.trackCustomError("native_bridge_location_parsing_error", e)
            null
        }
    }

    override fun getRawEventStream(): Observable<String> {
        // Each call wraps the subject anew, so subscribers receive events on the computation
        // scheduler whatever thread emitted them.
        return rawEventPipe.observeOn(schedulers.computation())
    }

    override fun getBridgeEventStream(): Observable<NativeBridgeEvent> {
        return bridgeEventPipe.observeOn(schedulers.computation())
    }

    override fun getName(): String {
        return name
    }

    override fun getJavaScriptBridge(): JavaScriptBridge {
        return nativeJavaScriptBridge
    }

    /**
     * Supplying an error consumer keeps RxJava from sending flipperBridge errors to its global
     * handler; the error is dropped and that subscription ends.
     */
    private object IgnoringErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {}
    }

    /**
     * Constant names must equal the accountIDVStatus strings exactly, because parseProfileEvent
     * looks them up with valueOf.
     */
    enum class IdvStatus {
        PASS,
        NO_FILE,
        DOC_PENDING
    }
}
