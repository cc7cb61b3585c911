/*
 * Shows a dialog that lists markets. The factory packs the market list and the current selection
 * into the fragment arguments, and onCreateDialog reads them back. Injection runs first so the
 * crash reporter exists before it is passed, with the markets and the current code, to the list
 * adapter, which tracks the selection. The positive button reads the adapter's selection and hands
 * it to the first listener found, while the negative button only closes the dialog.
 * getSelectedMarket works only after onCreateDialog has assigned the adapter.
 */
package com.zaltelor.mobile.signup.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.id as ResourceIds
import com.zaltelor.mobile.R.string as StringIds
import com.zaltelor.mobile.signup.picker.MarketListAdapter
import com.zaltelor.mobile.signup.view.data.MarketViewData
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class MarketPickerDialogFragment : AppCompatDialogFragment() {

    @Inject
    lateinit var devAnalytics: CrashReporter
    /**
     * Assigned only in onCreateDialog, so reading it before then throws an uninitialised-property
     * exception.
     */
    private lateinit var marketAdapter: MarketListAdapter

    /**
     * Implemented by the host that should receive the chosen market code; being a fun interface,
     * it can also be given as a lambda.
     */
    fun interface SelectionListener {
        fun onMarketSelected(market: String)
    }

    companion object Factory {
        fun newInstance(
            currentMarket: String?,
            availableMarkets: ArrayList<MarketViewData>
        ): MarketPickerDialogFragment {
            val dialogFragment = MarketPickerDialogFragment()
            val bundle = Bundle()
            // Key must match the read in onCreateDialog; a null currentMarket is stored here and
            // read back there as an empty string.
            bundle.putString("CURRENT_SELECTED_MARKET", currentMarket)
            bundle.putParcelableArrayList("MARKET_DATA", availableMarkets)
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }

    // Looks for the listener on the target fragment, then the parent fragment, then the activity.
    private fun findListener(): SelectionListener? {
        return when {
            targetFragment is SelectionListener -> targetFragment as SelectionListener
            parentFragment is SelectionListener -> parentFragment as SelectionListener
            activity is SelectionListener -> activity as SelectionListener
            else -> null
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must come before the adapter is built, because devAnalytics is lateinit and reading it
        // unset throws.
        AndroidSupportInjection.inject(this)
        val arguments = requireArguments()
        // The market data read throws if newInstance was bypassed; a null current market becomes empty.
        val currentMarket = arguments.getString("CURRENT_SELECTED_MARKET").orEmpty()
        val availableMarkets = arguments.getParcelableArrayList<MarketViewData>("MARKET_DATA")!!

        // Throws if the fragment is not attached to an activity when the dialog is created.
        val dialogBuilder = AlertDialog.Builder(activity!!)
        val inflater = activity!!.layoutInflater
        val dialogView =
            inflater.inflate(LayoutIds.dialog_market_picker, null)
        val marketRecyclerView = dialogView.findViewById<RecyclerView>(ResourceIds.market_list)!!

        marketAdapter = MarketListAdapter(
            devAnalytics,
            availableMarkets,
            currentMarket
        )

        marketRecyclerView.adapter = marketAdapter
        dialogBuilder.setView(dialogView)
        dialogBuilder.setTitle(StringIds.market_picker_title)
        dialogBuilder.setPositiveButton(StringIds.market_picker_action_positive) { _, _ ->
            findListener()?.onMarketSelected(getSelectedMarket())
        }
        // A null click listener makes this button only dismiss the dialog.
        dialogBuilder.setNegativeButton(StringIds.market_picker_action_negative, null)

        return dialogBuilder.create()
    }

    fun getSelectedMarket(): String =
        marketAdapter.selectedMarket

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
