package com.zaltelor.mobile.contextnotifications;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * A simple singleton relay that sits between the {@link ContextNotificationFragment} and anyone who instantiates it.
 *
 * It provides a single point of entry for showing, hiding and replacing the notifications.
 */
public class ContextNotificationDisplayer {

    private static ContextNotificationDisplayer instance;

    private ContextNotificationDisplayer() {
    }

    /**
     * Synchronised so that concurrent first calls create only one instance.
     */
    public static synchronized ContextNotificationDisplayer getInstance() {
        if (instance == null) {
            instance = new ContextNotificationDisplayer();
        }

        return instance;
    }

    /**
     * A null fragment is ignored.
     */
    public void removeFragment(ContextNotificationFragment notificationFragment, FragmentManager fm) {
        if (notificationFragment != null) {

            FragmentTransaction transaction = fm.beginTransaction();

            transaction.remove(notificationFragment);
            transaction.commitAllowingStateLoss();

            // Applies only to persistent models, which are the ones added to the back stack. Any
            // exception here is recorded to Crashlytics rather than thrown.
            if (notificationFragment.getModel().isPersistent()) {
                try {
                    fm.popBackStack();
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
    }

    public void showOrReplace(ContextNotificationModel model, FragmentManager fragmentManager, int container, String tag, @Nullable Fragment replace, boolean animate) {
        // Get previous local fragment if any
        ContextNotificationFragment previouslyOpenedFragment = (ContextNotificationFragment) fragmentManager.findFragmentByTag(tag);

        if (previouslyOpenedFragment == null) {
            // If no fragment is open, simply add one.
            addFragment(model, fragmentManager, container, tag, model.isPersistent(), replace, animate);
        } else {
            // If there is a fragment then remove it and add a new one (to replace it)
            removeFragment(previouslyOpenedFragment, fragmentManager);
            // The persistent flag of the model decides whether the new fragment is added to the
            // back stack.
            addFragment(model, fragmentManager, container, tag, model.isPersistent(), replace, animate);
        }
    }

    /**
     * Adds a notification fragment to the given container.
     * @param fm The fragment manager to use
     * @param tag The notification tag
     * @param slideIn Should the fragment slide in from top. Otherwise it appears without an animation.
     */
    private void addFragment(ContextNotificationModel model, FragmentManager fm, int layout, String tag, boolean addToBackstack,
                             @Nullable Fragment replace, boolean slideIn) {
        FragmentTransaction transaction = fm.beginTransaction();

		int slideInFromTop = slideIn ? R.anim.context_notification_slide_in_from_top : 0;

		// The four-value animation form is used only when the fragment goes on the back stack.
		// With 0 for the slide-in, the fragment appears without animation.
		if (addToBackstack) {
			transaction.setCustomAnimations(slideInFromTop, 0, 0, 0);
		} else {
			transaction.setCustomAnimations(slideInFromTop, 0);
		}

		if (replace != null) {
            transaction.hide(replace);
        }

        ContextNotificationFragment notificationFragment = ContextNotificationFragment.newInstance(model);

        transaction.add(layout, notificationFragment, tag);

		if (addToBackstack) {
			transaction.addToBackStack(null);
		}

        transaction.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    public void show(ContextNotificationModel model, FragmentManager fragmentManager, int container, String tag, boolean animate) {
        showOrReplace(model, fragmentManager, container, tag, null, animate);
    }
}
