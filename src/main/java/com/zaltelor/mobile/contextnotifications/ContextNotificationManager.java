/*
 * Tracks a process-wide DisplayState fed by two local broadcasts. A connectivity change sets
 * DISPLAYING while offline and IDLE when back online. A move to the background resets any state
 * other than DISPLAYING to IDLE. Callers can also set HIDDEN with hide or IDLE with reset.
 * initialize must run before getInstance, which throws otherwise.
 */
package com.zaltelor.mobile.contextnotifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zaltelor.mobile.core.utils.AppState;
import com.zaltelor.mobile.core.utils.ConnectionService;

public class ContextNotificationManager {

    public enum DisplayState {
        IDLE, HIDDEN, DISPLAYING
    }

    /**
     * Null until the first broadcast, hide call or reset call sets it.
     */
    private DisplayState state;

    private static ContextNotificationManager instance;

    private ContextNotificationManager(Context context) {
        LocalBroadcastManager.getInstance(context).registerReceiver(connectionReceiver, new IntentFilter("com.zaltelor.mobile.CS_CONNECTION_CHANGED_ACTION"));
        LocalBroadcastManager.getInstance(context).registerReceiver(backgroundReceiver, new IntentFilter("com.zaltelor.mobile.BACKGROUND_STATE_UPDATE"));
    }

    public static ContextNotificationManager getInstance() {
        if (instance != null) {
            return instance;
        }

        throw new RuntimeException("Please call init(Context) in Application.onCreate()");
    }

    public static void initialize(Context context) {
        // Each call builds a new instance and registers its two receivers with the given context.
        instance = new ContextNotificationManager(context);
    }

    public DisplayState getState() {
        return state;
    }

    public void hide() {
        state = DisplayState.HIDDEN;
    }

    public void reset() {
        state = DisplayState.IDLE;
    }

    private BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectionService.ConnectionStatus status = ConnectionService.ConnectionStatus.fromCode(intent.getIntExtra("com.zaltelor.mobile.CONNECTION_STATUS_EXTRA", -1));
            // Statuses other than Offline and Online leave the state unchanged.
            switch (status) {
                case Offline:
                    state = DisplayState.DISPLAYING;
                    break;
                case Online:
                    state = DisplayState.IDLE;
                    break;
            }
        }
    };

    private BroadcastReceiver backgroundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppState appState = AppState.fromLabel(intent.getStringExtra("BACKGROUND_STATE_UPDATE_CHANGE"));

            if (appState == AppState.BACKGROUND) {
                // DISPLAYING is kept so the offline state outlasts backgrounding, while HIDDEN or
                // IDLE becomes IDLE.
                if (state != DisplayState.DISPLAYING) {
                    reset();
                }
            }
        }
    };
}
