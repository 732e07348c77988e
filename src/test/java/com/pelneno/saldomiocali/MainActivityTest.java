/*
 * Tests what MainActivity shows at start, where the privacy text leads, and its Play review and
 * update requests. The Play requests are counted from the log lines the Play libraries write under
 * the tag "PlayCore". The cards are stored through StoredCards before the activity is built, so
 * the rows come from the database.
 */
package com.pelneno.saldomiocali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The main screen as it starts, the privacy link, and the Play review and update checks. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startListsStoredCardsWithTheControls() {
        StoredCards.store("Casa", "12.34-56789012-3", "2500", "Dec 1, 2026, 8:00 AM");
        StoredCards.store("Trabajo", "98.76-54321098-7", "0", "");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Rows follow insertion order, and Trabajo's empty update time leaves the row ending in "
        // | ".
        assertEquals(2, StoredCards.rowCount(activity));
        assertEquals("Casa | 12.34-56789012-3 | 2500 | Dec 1, 2026, 8:00 AM", StoredCards.row(activity, 0));
        assertEquals("Trabajo | 98.76-54321098-7 | 0 | ", StoredCards.row(activity, 1));
        // The progress bar stays hidden until an update is started.
        assertEquals(View.GONE, activity.findViewById(R.id.pgb_main).getVisibility());
        assertEquals("Agregar tarjeta", ((Button) activity.findViewById(R.id.btn_main_add)).getText().toString());
        assertEquals("Actualizar saldos", ((Button) activity.findViewById(R.id.btn_main_updatebalance)).getText().toString());
        assertEquals("Política de privacidad", ((TextView) activity.findViewById(R.id.main_tv_privacy)).getText().toString());
        assertEquals("Califica la aplicación", ((TextView) activity.findViewById(R.id.main_tv_review)).getText().toString());
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void privacyTextOpensThePolicyPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.main_tv_privacy).performClick();

        // The click should start an ACTION_VIEW intent on Config.PRIVACY_POLICY_URL.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse(Config.PRIVACY_POLICY_URL), started.getData());
    }

    /** The Play Store is absent here, so the real Play libraries answer each request with an error. */
    @Test
    public void reviewIsRequestedAtStartAndUpdatesAreCheckedOnCreateAndEachResume() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the callbacks the Play libraries posted to the main looper, so their log lines
        // exist before counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, playCoreLogs("ReviewService : requestInAppReview (com.pelneno.saldomiocali)"));
        // After setup, which runs create and resume, two update checks have failed.
        assertEquals(2, playCoreLogs("AppUpdateService : onError"));

        // Without review info, tapping the review text launches nothing.
        controller.get().findViewById(R.id.main_tv_review).performClick();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // One more pause and resume adds exactly one update check: 2 becomes 3.
        assertEquals(3, playCoreLogs("AppUpdateService : onError"));
    }

    private static long playCoreLogs(String text) {
        // Counts every PlayCore log line containing the text, not just the first match.
        return ShadowLog.getLogsForTag("PlayCore").stream().filter(log -> log.msg.contains(text)).count();
    }
}
