/*
 * create returns a new hook that owns one BroadcastReceiver. register attaches the receiver to the
 * activity for the SMS Retriever action, and unregister detaches it. Each register must therefore
 * be paired with an unregister on the same activity before registering again.
 */
package com.zaltelor.mobile.providers

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.zaltelor.mobile.core.provider.ActivityHook
import com.zaltelor.mobile.core.provider.ListenerFactory

/**
 * Hooks that hand the text of each retrieved SMS (the SMS Retriever's broadcast) to the callback
 * while registered on an activity.
 */
class ListenerFactoryImpl : ListenerFactory {

    override fun create(callback: (String) -> Unit): ActivityHook = SmsHook(callback)

    private class SmsHook(private val callback: (String) -> Unit) : ActivityHook {

        // There is one receiver per hook, so unregister removes exactly the instance that register
        // added.
        private val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Intents without the message extra are ignored, so the callback never receives
                // null.
                intent.getStringExtra(EXTRA_SMS_MESSAGE)?.let(callback)
            }
        }

        override fun register(activity: Activity) {
            val filter = IntentFilter(SMS_RETRIEVED_ACTION)
            // From Android 13 a receiver registered at runtime must declare whether it is
            // exported. It is exported because the broadcast comes from another app, and the
            // permission argument limits senders to holders of the SEND permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(receiver, filter, SMS_RETRIEVER_SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
            } else {
                activity.registerReceiver(receiver, filter, SMS_RETRIEVER_SEND_PERMISSION, null)
            }
        }

        override fun unregister(activity: Activity) {
            activity.unregisterReceiver(receiver)
        }
    }

    private companion object {
        const val SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"
        const val EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"
        const val SMS_RETRIEVER_SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND"
    }
}
