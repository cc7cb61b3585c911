/*
 * Base for screens that host context notifications in a child container. showNotification passes a
 * model to the ContextNotificationDisplayer under one fixed tag, so a new notification replaces
 * the one already there. As the ContextNotificationListener, this class receives the
 * notification's events and removes the notification through showFragment, which then reports the
 * model to onNotificationShown. Subclasses supply the container id and build their view in
 * createContentView, because onCreateView and getLayoutResource are final.
 */
package com.zaltelor.mobile.contextnotifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zaltelor.mobile.design.base.BaseFragment;

import io.reactivex.disposables.CompositeDisposable;

public abstract class ContextNotificationBaseFragment extends BaseFragment implements ContextNotificationFragment.ContextNotificationListener {

    /**
     * Returning null turns showNotification into a no-op for this screen.
     */
    protected abstract Integer getContainerId();

    public abstract View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState);

    /**
     * Hook that runs after showFragment has removed a notification. The default does nothing.
     */
    protected void onNotificationShown(ContextNotificationModel model) {
    }

    @Override
    public void onSecondaryAction(ContextNotificationFragment notification) {
        showFragment(notification);
    }

    @Override
    public void onContentTapped(ContextNotificationFragment notification) {
        // Content taps remove the notification only when the model was built with dismissOnTouch.
        if (notification.getModel().isDismissOnTouch()) {
            showFragment(notification);
        }
    }

    @Override
    public void onDismissClicked(ContextNotificationFragment notification) {
        showFragment(notification);
    }

    @Override
    public void onOutsideTouched(ContextNotificationFragment notification) {
        // Outside touches are governed by the dismissOnBack flag.
        if (notification.getModel().isDismissOnBack()) {
            showFragment(notification);
        }
    }

    protected ContextNotificationFragment findChildFragment(String tag) {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);

        if (fragment instanceof ContextNotificationFragment) {
            return (ContextNotificationFragment) fragment;
        }

        return null;
    }

    @Override
    public void onPrimaryAction(ContextNotificationFragment notification) {
        showFragment(notification);
    }

    /**
     * Removes the notification through the child fragment manager, which also pops the back stack
     * for persistent models, and then calls onNotificationShown. Returns false only for a null
     * notification, such as the result of findChildFragment with an unknown tag.
     */
    protected boolean showFragment(ContextNotificationFragment notification) {
        if (notification != null) {
            FragmentManager fm = getChildFragmentManager();

            ContextNotificationDisplayer.getInstance().removeFragment(notification, fm);

            onNotificationShown(notification.getModel());
            return true;
        } else {
            return false;
        }
    }

    public void showNotification(ContextNotificationModel notificationModel) {
        Integer containerId = getContainerId();
        // Skips showing when there is no activity or when the activity is finishing or destroyed,
        // so no transaction is committed on such a host.
        if (containerId != null && getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            FragmentManager fm = getChildFragmentManager();
            ContextNotificationDisplayer.getInstance().show(notificationModel, fm, containerId, "FormBaseFragment.CONTEXT_NOTIFICATION_FRAGMENT", true);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // A fresh CompositeDisposable is created on every view creation, before the subclass
        // builds its content.
        compositeDisposable = new CompositeDisposable();
        return createContentView(layoutInflater, viewGroup, savedInstanceState);
    }

    @Override
    public final int getLayoutResource() {
        return 0;
    }
}
