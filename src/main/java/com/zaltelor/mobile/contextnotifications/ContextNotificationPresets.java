/*
 * Factory methods that build the standard notification models, each choosing a layout and text
 * resources and setting dismissal, padding and persistence flags. fatalErrorModel also reads a
 * static failure counter, fed by recordFailure, to decide whether to offer a second button. The
 * counter and its timestamp are static state shared across all callers in the process.
 */
package com.zaltelor.mobile.contextnotifications;

import com.zaltelor.mobile.contextnotifications.ContextNotificationModel.ContextNotificationModelBuilder;

public class ContextNotificationPresets {

    /**
     * Offers the contact-us button once three failures were recorded within the last hour.
     */
    public static ContextNotificationModel fatalErrorModel(Integer contextId) {
        // 3600000 ms is one hour, measured from the most recent failure. Before any failure,
        // lastFailureTime is 0, so the check is false.
        boolean withinLastHour = System.currentTimeMillis() - lastFailureTime < 3600000;
        boolean showContactUs = withinLastHour && failureCount >= 3;

        // Building a model after a quiet hour also clears the count, so a later burst must reach
        // three again.
        if (!withinLastHour) {
            failureCount = 0;
        }

        ContextNotificationModelBuilder builder = new ContextNotificationModelBuilder();

        builder.setContextId(contextId);
        builder.setLayoutId(R.layout.context_notification_error_fullscreen);
        builder.setTitleResId(R.string.fatal_error_notification_title);
        builder.setMessageResId(R.string.fatal_error_notification_message);
        builder.setPrimaryButtonTextResId(R.string.fatal_error_button_try_again);
        // A null id makes the fragment hide the secondary button.
        builder.setSecondaryButtonTextResId(showContactUs ? R.string.fatal_error_button_contact_us : null);
        builder.setHasBottomPadding(true);
        // Persistent, so the notification goes on the back stack and the back stack is popped
        // again when it is removed.
        builder.setPersistent(true);

        return builder.build();
    }

    public static ContextNotificationModel genericErrorModel(Integer contextId) {
        ContextNotificationModelBuilder builder = new ContextNotificationModelBuilder();
        builder.setContextId(contextId);
        builder.setLayoutId(R.layout.context_notification_error);
        builder.setMessageResId(R.string.generic_server_error_message_message);
        builder.setDismissTextResId(R.string.dismiss_button);
        builder.setDismissOnBack(true);
        builder.setDismissOnTouch(true);

        return builder.build();
    }

    public static ContextNotificationModel serverErrorModel(Integer contextId, boolean isPersistent) {
        ContextNotificationModelBuilder builder = new ContextNotificationModelBuilder();

        builder.setContextId(contextId);
        builder.setLayoutId(R.layout.context_notification_error_fullscreen);
        builder.setTitleResId(R.string.generic_server_error_message_title);
        builder.setMessageResId(R.string.generic_server_error_message_message);
        builder.setPrimaryButtonTextResId(R.string.ok);
        builder.setHasBottomPadding(true);
        builder.setDismissOnBack(true);
        builder.setDismissOnTouch(true);
        // Persistence is left to the caller here, unlike fatalErrorModel, which always sets it.
        builder.setPersistent(isPersistent);

        return builder.build();
    }

    public static ContextNotificationModel alreadyRegisteredModel(Integer contextId) {
        ContextNotificationModelBuilder builder = new ContextNotificationModelBuilder();
        builder.setContextId(contextId);
        builder.setLayoutId(R.layout.context_notification_note);
        builder.setMessageResId(R.string.already_registered_message);
        builder.setDismissTextResId(R.string.dismiss_button);
        builder.setDismissOnBack(true);
        builder.setDismissOnTouch(true);

        return builder.build();
    }

    public static ContextNotificationModel forceUpdateModel(Integer contextId) {
        ContextNotificationModelBuilder builder = new ContextNotificationModelBuilder();

        builder.setContextId(contextId);
        builder.setLayoutId(R.layout.context_notification_note_fullscreen);
        builder.setTitleResId(R.string.force_update_title);
        builder.setMessageResId(R.string.force_update_description);
        builder.setPrimaryButtonTextResId(R.string.force_update_button);
        builder.setHasBottomPadding(true);

        return builder.build();
    }

    private static long lastFailureTime;
    private static int failureCount;

    public static void recordFailure() {
        // Example: failures at minutes 0, 10 and 70 leave a count of 1, because a full 60 minutes
        // passed since the failure at 10. Failures at 0, 50 and 100 give 3, because no gap reaches
        // an hour.
        if (System.currentTimeMillis() - lastFailureTime >= 3600000) {
            failureCount = 0;
        }
        failureCount++;
        lastFailureTime = System.currentTimeMillis();
    }
}
