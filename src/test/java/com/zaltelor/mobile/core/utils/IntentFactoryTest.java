/*
 * Builds an IntentFactory from the shared FirebaseCrashlytics instance, a NamedProvider whose
 * label is "user-7" and a FixedBuildInfo, then inspects the chooser intents it returns using
 * Robolectric's application context. sendInside unwraps each chooser and checks that it is
 * ACTION_CHOOSER around an ACTION_SEND of type "plain/text". Both tests share those checks and
 * assert only their own extras.
 */
package com.zaltelor.mobile.core.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zaltelor.mobile.core.provider.FixedBuildInfo;
import com.zaltelor.mobile.i.identity.Named;
import com.zaltelor.mobile.i.identity.NamedProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The support email opens a chooser over a plain-text send to the help address. */
@RunWith(RobolectricTestRunner.class)
public class IntentFactoryTest {

    /**
     * The help address and chooser title are read from this context's string resources, so the
     * test follows whatever those resources hold.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private final IntentFactory factory = new IntentFactory(
            FirebaseCrashlytics.getInstance(),
            new NamedProvider() {
                // This label is what the default email body must show after "UUID: ".
                @Override public Named getLabelProvider() {
                    return new Named() {
                        @Override public String getLabel() { return "user-7"; }
                    };
                }
            },
            new FixedBuildInfo("CI"));

    private static Intent sendInside(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The wrapped send intent travels in EXTRA_INTENT, so the checks below run on the inner
        // intent and not on the chooser.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("plain/text", send.getType());
        return send;
    }

    @Test
    public void defaultSupportEmailGoesToTheHelpAddressWithDeviceInfoAndNoSubject() {
        Intent chooser = factory.createDefaultEmailIntent(context);
        assertEquals(context.getString(com.zaltelor.mobile.common.R.string.help_email_chooser_title),
                chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());

        Intent send = sendInside(chooser);
        assertArrayEquals(new String[]{context.getString(com.zaltelor.mobile.common.R.string.help_email)},
                send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertFalse(send.hasExtra(Intent.EXTRA_SUBJECT));
        String body = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("UUID: user-7"));
        // The expected text is FixedBuildInfo's version name, 1.2.3, followed by its version code,
        // 42, in parentheses.
        assertTrue(body, body.contains("1.2.3 (42)"));
    }

    @Test
    public void givenSubjectAndAddressAreUsed() {
        // Unlike the default email, an explicit subject and recipient replace the help address and
        // the absent subject.
        Intent send = sendInside(factory.createEmailIntent(context, "Report", "team@example.com"));
        assertArrayEquals(new String[]{"team@example.com"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Report", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
