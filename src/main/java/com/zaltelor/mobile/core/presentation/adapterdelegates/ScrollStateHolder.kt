/*
 * Keeps one saved layout-manager state per carousel key in a map. The map is filled from the saved
 * bundle at construction and updated whenever a tracked carousel stops scrolling or
 * saveScrollState is called. restoreScrollState reads it back when a row is bound, and saveState
 * writes it out. A carousel's key must stay the same across rebinding, or its position is restored
 * from another entry.
 */
package com.zaltelor.mobile.core.presentation.adapterdelegates

import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the scroll state of nested carousels across rebinding and across saved instance state,
 * one state per [ScrollStateCallback.scrollStateKey].
 */
class ScrollStateHolder(savedInstanceState: Bundle?) {

    interface ScrollStateCallback {
        val scrollStateKey: String
    }

    private val scrollStates = HashMap<String, Parcelable>()

    /**
     * Only Parcelable entries in the nested bundle are kept; getParcelable returns null for
     * anything else, and those entries are skipped.
     */
    init {
        savedInstanceState?.getBundle(STATE_BUNDLE)?.let { bundle ->
            bundle.keySet().forEach { key ->
                bundle.getParcelable<Parcelable>(key)?.let { scrollStates[key] = it }
            }
        }
    }

    /**
     * Stores the carousel's state each time it comes to rest after scrolling.
     */
    fun trackScrollState(recyclerView: RecyclerView, callback: ScrollStateCallback) {
        // A new listener is added on every call, so tracking the same RecyclerView twice stores
        // its state twice per stop.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    saveScrollState(recyclerView, callback)
                }
            }
        })
    }

    fun saveScrollState(recyclerView: RecyclerView, callback: ScrollStateCallback) {
        recyclerView.layoutManager?.onSaveInstanceState()?.let {
            scrollStates[callback.scrollStateKey] = it
        }
    }

    /**
     * Applies the stored state, or scrolls to the start when none was stored. Callers pass the
     * result of findViewById, so a missing RecyclerView is ignored.
     */
    fun restoreScrollState(recyclerView: RecyclerView?, callback: ScrollStateCallback) {
        val layoutManager = recyclerView?.layoutManager ?: return
        val state = scrollStates[callback.scrollStateKey]
        if (state != null) {
            layoutManager.onRestoreInstanceState(state)
        } else {
            // Scrolling to 0 stops a recycled RecyclerView from keeping the position of the
            // carousel it showed before.
            layoutManager.scrollToPosition(0)
        }
    }

    fun saveState(outState: Bundle) {
        val bundle = Bundle()
        scrollStates.forEach { (key, state) -> bundle.putParcelable(key, state) }
        outState.putBundle(STATE_BUNDLE, bundle)
    }

    private companion object {
        const val STATE_BUNDLE = "scroll_state_bundle"
    }
}
