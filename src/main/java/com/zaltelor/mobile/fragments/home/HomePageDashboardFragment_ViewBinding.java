/*
 * Sets HomePageDashboardFragment's donut field to the CompoundDonut with id donut in the given
 * view, and clears that field on unbind. unbind works only once; a second call throws
 * IllegalStateException.
 */
package com.zaltelor.mobile.fragments.home;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltelor.mobile.design.dashboard.donut.CompoundDonut;
import com.zaltelor.mobile.R;

public class HomePageDashboardFragment_ViewBinding implements Unbinder {
    private HomePageDashboardFragment target;

    public HomePageDashboardFragment_ViewBinding(HomePageDashboardFragment target, View source) {
        this.target = target;

        // Fails when no view has this id or when the view is not a CompoundDonut.
        target.donut = Utils.findRequiredViewAsType(source, R.id.donut, "field 'donut'", CompoundDonut.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageDashboardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the field makes any repeat call fail the check above.
        this.target = null;

        target.donut = null;
    }
}
