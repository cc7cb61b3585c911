package com.zaltelor.mobile.fragments.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltelor.mobile.R;

/**
 * Binds notificationCard. unbind clears it, and a second unbind throws IllegalStateException.
 */
public class HomePageNotificationsFragment_ViewBinding implements Unbinder {
    private HomePageNotificationsFragment target;

    public HomePageNotificationsFragment_ViewBinding(HomePageNotificationsFragment target, View source) {
        this.target = target;

        // Required lookup: a missing id or a non-ImageView fails here.
        target.notificationCard = Utils.findRequiredViewAsType(source, R.id.notification_card, "field 'notificationCard'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageNotificationsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notificationCard = null;
    }
}
