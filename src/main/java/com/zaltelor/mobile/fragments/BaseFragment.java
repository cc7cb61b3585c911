/*
 * Remembers across recreation whether the fragment was hidden, and hides it again after restore.
 * onHiddenChanged keeps the flag current, onSaveInstanceState writes it into the bundle, and
 * onCreate reads it back. If the fragment was hidden and shouldRemoveOnRestore agrees, onCreate
 * commits a hide transaction. Subclasses override shouldRemoveOnRestore to leave a restored
 * fragment visible.
 */
package com.zaltelor.mobile.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public abstract class BaseFragment extends Fragment {
    private static final String FRAGMENT_VISIBLE = "com.zaltelor.mobile.fragments.FRAGMENT_VISIBLE";
    /**
     * Starts true, so a fresh fragment with no saved state is never hidden in onCreate.
     */
    private boolean isFragmentVisible = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            isFragmentVisible = savedInstanceState.getBoolean(FRAGMENT_VISIBLE);
        }

        // Restore the hidden state the fragment had before it was recreated
        if (!isFragmentVisible && shouldRemoveOnRestore()) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.hide(this);
            // Applied even after state has been saved, since this runs during restore.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isFragmentVisible = !hidden;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (outState != null) {
            outState.putBoolean(FRAGMENT_VISIBLE, isFragmentVisible);
        }
    }

    protected boolean shouldRemoveOnRestore() {
        return true;
    }
}
