/*
 * Sets HomePageReportFragment's two card fields to the views with ids barclaycard_card and
 * hsbc_card, and clears both fields on unbind.
 */
package com.zaltelor.mobile.fragments.home;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltelor.mobile.R;

public class HomePageReportFragment_ViewBinding implements Unbinder {
    private HomePageReportFragment target;

    public HomePageReportFragment_ViewBinding(HomePageReportFragment target, View source) {
        this.target = target;

        // Each lookup fails if its id is missing from the inflated layout.
        target.barclayCard = Utils.findRequiredView(source, R.id.barclaycard_card, "field 'barclayCard'");
        target.hsbcCard = Utils.findRequiredView(source, R.id.hsbc_card, "field 'hsbcCard'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageReportFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind call throw IllegalStateException instead of
        // clearing the fields again.
        this.target = null;

        target.barclayCard = null;
        target.hsbcCard = null;
    }
}
