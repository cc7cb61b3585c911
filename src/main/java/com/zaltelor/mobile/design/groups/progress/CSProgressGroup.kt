/*
 * Inflates a container and fills its rootProgressView with one ProgressStepView per item given to
 * setSteps. Each step is bound to its item, and only the final item is flagged as last so that its
 * connector is hidden.
 */
package com.zaltelor.mobile.design.groups.progress

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.R.layout as DesignLayouts

class CSProgressGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, DesignLayouts.view_progress_group, this)
    }

    /**
     * Each call appends to the steps already added rather than replacing them, and an empty list
     * adds nothing.
     */
    fun setSteps(stepsList: List<ProgressItem>) {
        stepsList.forEachIndexed { index, csProgressItem ->
            val isLast = index == stepsList.lastIndex
            val singleProgressView = ProgressStepView(context)
            singleProgressView.bind( csProgressItem, isLast )
            findViewById<LinearLayout>(DesignIds.rootProgressView)!!.addView(singleProgressView)
        }
    }
}
