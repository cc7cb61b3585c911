/*
 * Collects raw event strings from a NativeBridge and parses each into an ItemViewData. It keeps
 * them newest-first in items and republishes the list through itemsLiveData. The subscription
 * observes on the main thread, so the list is mutated there.
 */
package com.zaltelor.mobile.webapp.debug

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.document.NativeBridge
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject

class FluxMonitorViewModel(
    private val schedulerProvider: SchedulerProvider,
    private val gson: Gson
) {

    /**
     * Holds at most the one bridge subscription.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    val items = mutableListOf<ItemViewData>()

    val itemsLiveData = MutableLiveData<List<ItemViewData>>()

    fun bindNativeBridge(nativeBridge: NativeBridge) {
        // Disposes any earlier subscription, so rebinding does not add each event twice.
        disposables.clear()

        disposables.add(

            nativeBridge.getRawEventStream()
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe { rawPayload ->
                        // Newest events are shown first
                        items.add(0, parseItemFor(rawPayload))
                        // The same mutable list instance is posted each time.
                        itemsLiveData.postValue(items)
                    }
        )
    }

    fun clearItems() {
        items.clear()
        itemsLiveData.postValue(items)
    }

    /**
     * Expects an object with a string "type" and any "payload". For example,
     * {"type":"A","payload":{"x":1}} yields title A and body {"x":1}. A missing type or invalid
     * JSON throws inside runCatching and falls back to the raw text.
     */
    private fun parseItemFor (json: String) : ItemViewData {
        return runCatching {
            val root = gson.fromJson(json, JsonObject::class.java)

            ItemViewData(
                title = root.get("type").asString,
                body = root.get("payload").toString()
            )
        }.getOrElse {
            ItemViewData("Cannot parse event", json)
        }
    }

    companion object {

        fun prettyPrintJson(rawJson: String): String {
            return try {
                // Indents nested JSON by two spaces per level.
                JSONObject(rawJson).toString(2) ?: rawJson
            } catch (e: JSONException) {
                rawJson
            }
        }
    }
}
