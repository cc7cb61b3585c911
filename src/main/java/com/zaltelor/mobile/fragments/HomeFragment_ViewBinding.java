/*
 * Finds HomeFragment's views in an inflated layout, assigns them to its fields, and wires the
 * login and sign-up buttons to its click methods. The constructor does every lookup at once.
 * unbind undoes each field assignment and each listener, so the fragment keeps no view references
 * after its view is destroyed. Each instance can be unbound only once.
 */
package com.zaltelor.mobile.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltelor.mobile.core.view.ParallaxView;
import com.zaltelor.mobile.core.view.ParallaxViewPager;
import com.zaltelor.mobile.R;
import com.matthewtamlin.sliding_intro_screen_library.indicators.DotIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which marks the bindings as cleared.
     */
    private HomeFragment target;

    /**
     * The buttons are kept so unbind can remove their listeners.
     */
    private View loginButtonView;
    private View signUpButtonView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Each required lookup fails if the view is missing or has another type; the quoted text
        // names the field in the error message.
        target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.background_image_view, "field 'backgroundImageView'", ParallaxView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ParallaxViewPager.class);
        target.dotIndicator = Utils.findRequiredViewAsType(source, R.id.dot_indicator, "field 'dotIndicator'", DotIndicator.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.action_toolbar, "field 'toolbar'", Toolbar.class);

        loginButtonView = Utils.findRequiredView(source, R.id.login_button, "method 'loginOnClick'");
        // The debouncing listener filters repeated clicks before calling doClick, which forwards
        // to the fragment.
        loginButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.loginOnClick();
            }
        });

        signUpButtonView = Utils.findRequiredView(source, R.id.sign_up_button, "method 'signUpOnClick'");
        signUpButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.signUpOnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.backgroundImageView = null;
        target.viewPager = null;
        target.dotIndicator = null;
        target.toolbar = null;

        // The anonymous listeners capture the fragment, so clearing them stops the buttons from
        // keeping it reachable.
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        signUpButtonView.setOnClickListener(null);
        signUpButtonView = null;
    }
}
