/*
 * RecyclerView adapter that lists markets and marks one as selected. The constructor looks up the
 * given market code in data and selects it, and each row's click callback later selects that row's
 * position. The selection lives in selectedMarket and selectedIndex, which always change together.
 * An unknown code is reported through CrashReporter and falls back to the first entry. On each
 * change, only the previous and new rows are redrawn.
 */
package com.zaltelor.mobile.signup.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.signup.R
import com.zaltelor.mobile.signup.view.adapter.MarketViewHolder
import com.zaltelor.mobile.signup.view.data.MarketViewData

class MarketListAdapter(
    private val devAnalytics: CrashReporter,
    private val data: List<MarketViewData>,
    selectedMarket: String
) : RecyclerView.Adapter<MarketViewHolder>() {

    var selectedMarket = selectedMarket
        private set

    /**
     * -1 means nothing is selected yet, so the first selectMarketAt call, made from init, has no
     * previous row to redraw.
     */
    private var selectedIndex: Int = -1

    init {
        selectMarketAt(indexOfMarket(selectedMarket))
    }

    override fun onBindViewHolder(holder: MarketViewHolder, position: Int) {
        // The last argument is true for every row but the last; with 3 items, positions 0 and 1
        // pass true and position 2 passes false.
        holder.bind(data[position], position == selectedIndex, position < itemCount - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val marketRowView = layoutInflater.inflate(R.layout.market_row_item,
            parent,
            false)
        return MarketViewHolder(marketRowView) { selectMarketAt(it) }
    }

    override fun getItemCount() = data.size

    private fun indexOfMarket(market: String): Int {
        // Returns -1 when no entry has this code, and data[-1] then throws, which sends
        // selectMarketAt into its fallback.
        return data.indexOfFirst { it.code == market }
    }

    /**
     * Both the previous and the new row are passed to notifyItemChanged so each can redraw its selected state.
     */
    private fun selectMarketAt(index: Int) {
        val previousIndex = selectedIndex
        if (previousIndex != -1) {
            notifyItemChanged(previousIndex)
        }

        try {
            selectedMarket = data[index].code
            selectedIndex = index
        } catch (e: Throwable) {
            // Unknown market: report it and fall back to the first entry
            val message = "$selectedMarket market not found in array ${data.map { it.code } }}"
            devAnalytics.trackCustomError("market_adapter", e, message)

            selectedMarket = data.first().code
            selectedIndex = 0
        }

        notifyItemChanged(selectedIndex)
    }
}
