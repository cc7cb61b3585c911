/*
 * Sets HomePageIntroFragment's play button field and sends clicks on that view to onPlayVideoClick
 * through a debouncing click listener. The view is also kept in its own field, so that unbind can
 * still remove the listener after the fragment's field is cleared. unbind works only once and
 * throws IllegalStateException on a second call.
 */
package com.zaltelor.mobile.fragments.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltelor.mobile.R;

public class HomePageIntroFragment_ViewBinding implements Unbinder {
    private HomePageIntroFragment target;

    private View playVideoView;

    public HomePageIntroFragment_ViewBinding(final HomePageIntroFragment target, View source) {
        this.target = target;

        // A single lookup serves both the field and the click handler. It fails if no view has the
        // id play_image.
        View viewPlayVideoButton = Utils.findRequiredView(source, R.id.play_image, "field 'playVideoButton' and method 'onPlayVideoClick'");
        target.playVideoButton = Utils.castView(viewPlayVideoButton, R.id.play_image, "field 'playVideoButton'", ImageView.class);
        // Kept so that unbind can detach the listener without going through the fragment.
        playVideoView = viewPlayVideoButton;
        viewPlayVideoButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPlayVideoClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageIntroFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playVideoButton = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        playVideoView.setOnClickListener(null);
        playVideoView = null;
    }
}
