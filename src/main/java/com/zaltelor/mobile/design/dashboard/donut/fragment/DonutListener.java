/*
 * Callback interface through which a changed Donut is handed to its implementer.
 */
package com.zaltelor.mobile.design.dashboard.donut.fragment;

import com.zaltelor.mobile.design.dashboard.donut.Donut;

public interface DonutListener {

    void onDonutChanged(Donut result);

}
