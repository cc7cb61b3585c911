/*
 * Shows the intro page with a play button. A click is handed to the first PlayVideoListener found,
 * checking the target fragment, then the parent fragment, then the activity. Dagger injects the
 * configuration provider in onAttach. Once the view exists, the button is shown or hidden
 * depending on whether the intro video feature is enabled. ButterKnife wires the button and its
 * click in onCreateView, and they are released in onDestroyView.
 */
package com.zaltelor.mobile.fragments.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import dagger.android.support.AndroidSupportInjection;

import com.zaltelor.mobile.R;
import com.zaltelor.mobile.core.binding.ViewExtensionsKt;
import com.zaltelor.mobile.market4.ConfigurationProvider;

public class HomePageIntroFragment extends HomePageBaseFragment {

    public interface PlayVideoListener {
        void onPlayVideo();
    }

    private Unbinder unbinder;

    @Inject
    ConfigurationProvider presenter;

    @BindView(R.id.play_image)
    ImageView playVideoButton;

    /**
     * Checks the hosts in a fixed order and returns the first one that implements the interface,
     * or null if none does.
     */
    private PlayVideoListener getPlayVideoListener() {
        if (getTargetFragment() instanceof PlayVideoListener) {
            return (PlayVideoListener) getTargetFragment();
        } else if (getParentFragment() instanceof PlayVideoListener) {
            return (PlayVideoListener) getParentFragment();
        } else if (getActivity() instanceof PlayVideoListener) {
            return (PlayVideoListener) getActivity();
        }
        return null;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so presenter is set before onViewCreated reads it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_page_intro_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.play_image)
    void onPlayVideoClick() {
        PlayVideoListener playVideoListener = getPlayVideoListener();
        // When no host implements the listener, the click does nothing.
        if (playVideoListener != null) {
            playVideoListener.onPlayVideo();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // If the features are null, the button keeps the visibility given by the layout. Otherwise
        // it is made visible when the intro video is enabled and gone when it is not.
        if (presenter.getFeatures() != null) {
            boolean isAndroidAutoPlayVideo = presenter.getFeatures().getIntroVideo().isEnabled();
            ViewExtensionsKt.setVisibleOrGone(playVideoButton, isAndroidAutoPlayVideo);
        }
    }
}
