package com.zaltelor.mobile.fragments.home;

import com.zaltelor.mobile.fragments.BaseFragment;

/**
 * Base class for the welcome page fragments
 */
public class HomePageBaseFragment extends BaseFragment {

    /**
     * Some fragments will connect with elements within the activity, and need to play some animations
     * at this point.
     */
    public void onWelcomeShown() {
    }

}
