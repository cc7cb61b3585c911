/*
 * Bound service that polls connectivity on a java.util.Timer and sends local broadcasts with a
 * status code and a forced flag. Each tick runs checkConnectivity, which passes its result to
 * applyConnectivity under a lock; that state machine may replace the timer to change the polling
 * rate. The status is static, so it outlives one service instance and steers the first interval in
 * onCreate. Clients holding the LocalBinder can force an offline state through refreshStatus or
 * markOffline.
 */
package com.zaltelor.mobile.core.utils;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.IBinder;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class ConnectionService extends Service
{
    /**
     * Starts Unknown; while Unknown, scheduleTimer runs the first check with no delay.
     */
    private static ConnectionStatus currentStatus = ConnectionStatus.Unknown;

    private final IBinder binder = new LocalBinder();
    private Timer timer = null;
    private final Object lock = new Object();

    class ConnectionCheckTask extends TimerTask
    {
        @Override
        public void run()
        {
            checkConnectivity();
        }
    }

    public class LocalBinder extends Binder
    {
        public ConnectionService getService()
        {
            return ConnectionService.this;
        }
    }

    public enum ConnectionStatus
    {
        Unknown(0x0),
        Offline(0x1),
        Online(0x2),
        OfflineFirstTime(0x3),
        OfflineHidden(0x4),
        ;

        final int code;

        ConnectionStatus(final int code)
        {
            this.code = code;
        }

        public int getCode()
        {
            return code;
        }

        /**
         * Any code not listed, such as 5, throws IllegalArgumentException.
         */
        public static ConnectionStatus fromCode(final int code)
        {
            for (ConnectionStatus status : values())
            {
                if (status.getCode() == code)
                {
                    return status;
                }
            }

            throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unknown ConnectionStatus: %d", code));
        }
    }

    /**
     * Performs a real connectivity check and applies its result to the current status.
     */
    private void checkConnectivity()
    {
        boolean isConnected;

        try
        {
            final ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null active network throws NullPointerException here, which the catch treats as
            // disconnected.
            isConnected = cm.getActiveNetworkInfo().isConnected();
        }
        catch (NullPointerException e)
        {
            isConnected = false;
        }

        synchronized (lock)
        {
            applyConnectivity(isConnected);
        }
    }

    /**
     * Cancels the old timer first so only one schedule runs; when called from inside a tick, that
     * tick still completes.
     */
    private void scheduleTimer(final int interval)
    {
        if (timer != null)
        {
            timer.cancel();
        }

        timer = new Timer();

        // Seconds to ms: scheduleTimer(2) from Online gives a 2000 ms delay and period; from
        // Unknown the delay is 0.
        final int msInterval = interval * 1000;

        // If status is currently unknown, then perform the first check on creation
        long msDelay = (currentStatus == ConnectionStatus.Unknown) ? 0 : msInterval;

        timer.schedule(new ConnectionCheckTask(), msDelay, msInterval);
    }

    private void broadcastStatus(final boolean isForced)
    {
        Intent intent = new Intent("com.zaltelor.mobile.CS_CONNECTION_CHANGED_ACTION")
                .putExtra("com.zaltelor.mobile.CONNECTION_STATUS_EXTRA", currentStatus.getCode())
                .putExtra("com.zaltelor.mobile.FORCED_BROADCAST", isForced);

        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(ConnectionService.this).sendBroadcast(intent);
    }

    /**
     * From Online or OfflineHidden, one failed check only moves to OfflineFirstTime and polls
     * every 2 s; a second failure moves to Offline and broadcasts. From Unknown a failure goes
     * quietly to OfflineHidden. Success from any other state broadcasts Online, restoring 8 s
     * polling only when leaving Offline or OfflineFirstTime.
     */
    private void applyConnectivity(final boolean isConnected)
    {
        if (isConnected)
        {
            if (currentStatus != ConnectionStatus.Online)
            {
                final boolean isFromOfflineState = currentStatus == ConnectionStatus.Offline
                        || currentStatus == ConnectionStatus.OfflineFirstTime;

                currentStatus = ConnectionStatus.Online;

                broadcastStatus(false);

                if (isFromOfflineState)
                {
                    // Only reset the timer if we have transitioned from offline
                    scheduleTimer(8);
                }
            }
        }
        else
        {
            if (currentStatus == ConnectionStatus.Online || currentStatus == ConnectionStatus.OfflineHidden)
            {
                currentStatus = ConnectionStatus.OfflineFirstTime;
                scheduleTimer(2);
            }
            else if (currentStatus == ConnectionStatus.OfflineFirstTime)
            {
                currentStatus = ConnectionStatus.Offline;
                broadcastStatus(false);
            }
            else if (currentStatus == ConnectionStatus.Unknown)
            {
                currentStatus = ConnectionStatus.OfflineHidden;
            }
        }
    }

    /**
     * Allows a caller to determine proactively whether we're online or not. If the status
     * is currently not online, it can force a check.
     *
     * @param force If the status is currently in flux or offline, this is true then
     * it will run a check.
     */
    public ConnectionStatus refreshStatus(final boolean force)
    {
        if ((currentStatus == ConnectionStatus.Unknown
                || currentStatus == ConnectionStatus.Offline
                || currentStatus == ConnectionStatus.OfflineFirstTime
                || currentStatus == ConnectionStatus.OfflineHidden)
                && force)
        {
            if (currentStatus == ConnectionStatus.Unknown
                    || currentStatus == ConnectionStatus.OfflineHidden)
            {
                // Rescheduled before markOffline changes the status, so from Unknown the check
                // runs at once, and from OfflineHidden after 2 s.
                scheduleTimer(2);
            }

            markOffline();
        }

        // After a forced refresh from a non-Online state this is always Offline.
        return currentStatus;
    }

    /**
     * Allows a caller to mark us as offline.
     */
    public void markOffline()
    {
        synchronized (lock)
        {
            // Just directly put it offline, but let the next timer tick perform a proper check
            currentStatus = ConnectionStatus.Offline;
            // Forced is true here and false for transitions found by a real check.
            broadcastStatus(true);
        }
    }

    @Override
    public IBinder onBind(final Intent intent)
    {
        return binder;
    }

    @Override
    public void onCreate()
    {
        dagger.android.AndroidInjection.inject(this);
        super.onCreate();
        // A service recreated while Offline or OfflineFirstTime resumes 2 s polling, otherwise 8
        // s.
        scheduleTimer((currentStatus == ConnectionStatus.Offline || currentStatus == ConnectionStatus.OfflineFirstTime) ? 2 : 8);
    }

    @Override
    public void onDestroy()
    {
        // Stops further ticks; the static status carries over to the next instance.
        if (timer != null)
        {
            timer.cancel();
        }

        super.onDestroy();
    }



}
