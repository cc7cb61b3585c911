/*
 * Shows one donut page whose score and maximum come from a parcelable model stored in the
 * fragment's arguments.
 */
package com.zaltelor.mobile.fragments.donut.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zaltelor.mobile.R;
import com.zaltelor.mobile.views.donut.model.HomeDonutScoreFragmentModel;

/**
 * The single page of the welcome donut: the sample score and the maximum it is out of, taken from
 * the model passed to newInstance.
 */
public class HomeDonutScoreFragment extends Fragment {
    private static final String ARG_MODEL = "com.zaltelor.mobile.fragments.donut.home.MODEL";

    /**
     * The model is kept in the arguments bundle rather than in a field, so the framework can
     * restore it when it recreates the fragment.
     */
    public static HomeDonutScoreFragment newInstance(HomeDonutScoreFragmentModel model) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_MODEL, model);
        HomeDonutScoreFragment fragment = new HomeDonutScoreFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_donut_score, container, false);
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments, for example when newInstance was not used.
        HomeDonutScoreFragmentModel model = requireArguments().getParcelable(ARG_MODEL);
        // Without a model the page stays blank rather than showing made-up numbers.
        if (model != null) {
            TextView scoreView = view.findViewById(R.id.home_donut_score);
            TextView maxScoreView = view.findViewById(R.id.home_donut_max_score);
            scoreView.setText(String.valueOf(model.getScore()));
            // The maximum is formatted into the home_donut_max_score string, while the score is
            // shown as a bare number.
            maxScoreView.setText(getString(R.string.home_donut_max_score, model.getMaxScore()));
        }
        return view;
    }
}
