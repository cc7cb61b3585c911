/*
 * Style-guide screen that inflates a cells layout and attaches do-nothing click listeners to a
 * switch cell and a title-detail cell, so both become clickable without triggering any action.
 */
package com.zaltelor.mobile.design.styleguide.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.R.layout as DesignLayouts
import com.zaltelor.mobile.design.cells.CSCellTitleDetail
import com.zaltelor.mobile.design.cells.CSCellTitleSwitch

class StyleGuideCellsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(DesignLayouts.fragment_style_guide_cells, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setOnClickListener also marks each view clickable; the !! throws if the inflated layout
        // lacks the id.
        requireView().findViewById<CSCellTitleSwitch>(DesignIds.cellSwitch)!!
            .setOnClickListener(CellSwitchClickListener)
        requireView().findViewById<CSCellTitleDetail>(DesignIds.titleDetailCell)!!
            .setOnClickListener(CellDetailClickListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Stateless singletons, so the same instance is reused across view re-creations and holds no
     * reference to the fragment.
     */
    private object CellSwitchClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Noop for style guide purposes
        }
    }

    private object CellDetailClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Noop for style guide purposes
        }
    }
}
