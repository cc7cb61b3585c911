/*
 * Full-screen debug dialog that lists events handed to it through newInstance. The items travel as
 * a Parcelable list under "extra_items" and are bound to a RecyclerView in onViewCreated. Tapping
 * a row hides the list actions and shows a details panel with the event title and pretty-printed
 * body. The close-detail button switches the two groups back. clearCallback is set by the caller
 * after creation and is not stored in the arguments.
 */
package com.zaltelor.mobile.webapp.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.document.R

class FluxMonitorFragment : DialogFragment() {

    /**
     * Assigned in onViewCreated; any use before that throws.
     */
    private lateinit var itemAdapter: DelegateAdapter<ItemViewData>

    /**
     * Invoked only by the clear button, and skipped when null.
     */
    var clearCallback: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_flux_monitor, container)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only after the dialog is created, so it is sized here in
        // onStart to fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        fun newInstance(items: List<ItemViewData>): FluxMonitorFragment {
            return FluxMonitorFragment().apply {
                arguments = Bundle().apply {
                    // The list must really be an ArrayList, or this cast throws
                    // ClassCastException.
                    putParcelableArrayList("extra_items", items as ArrayList<ItemViewData>)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The clear callback runs before dismiss() so listeners see the clear while the dialog is still
        // attached.
        requireView().findViewById<Button>(R.id.clearButton)!!.setOnClickListener {
            clearCallback?.invoke()
            dismiss()
        }

        requireView().findViewById<Button>(R.id.closeDialogButton)!!.setOnClickListener {
            dismiss()
        }

        // Reverses what a row tap does, returning from the detail panel to the list view.
        requireView().findViewById<Button>(R.id.closeEventDetailButton)!!.setOnClickListener {
            requireView().findViewById<Group>(R.id.eventDetailsGroup)!!.visibility = View.GONE
            requireView().findViewById<Group>(R.id.eventListActionGroup)!!.visibility = View.VISIBLE
        }

        // Each row tap fills the detail panel with that item and swaps the visible group.
        val delegateManager = DelegateManager<ItemViewData>(
            ItemViewAdapter { itemData ->
                requireView().findViewById<Group>(R.id.eventDetailsGroup)!!.visibility = View.VISIBLE
                requireView().findViewById<Group>(R.id.eventListActionGroup)!!.visibility = View.GONE
                requireView().findViewById<TextView>(R.id.eventNameView)!!.text = itemData.title
                // If the body is not a JSON object, the raw text is shown unchanged.
                requireView().findViewById<TextView>(R.id.eventDataView)!!.text =
                    FluxMonitorViewModel.prettyPrintJson(itemData.body)
            }
        )

        itemAdapter = DelegateAdapter(delegateManager)
        itemAdapter.setHasStableIds(true)

        requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = itemAdapter
        }

        // Throws if the fragment was created without newInstance, because the arguments or the
        // list would be missing.
        arguments!!
            .getParcelableArrayList<ItemViewData>("extra_items")!!
            .apply {
                itemAdapter.setItems(this)
            }
    }
}
