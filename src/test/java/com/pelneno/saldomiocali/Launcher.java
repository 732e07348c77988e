package com.pelneno.saldomiocali;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Path;
import java.time.Duration;

import standin.ServiceStandIn;

/**
 * Starts the app under Robolectric, its host here: serves stubs/balances.txt from the stand-in
 * server and points the app at it, stores the cards given as -Dcards="Name:12.34-56789012-3,...",
 * creates MainActivity as Android does and prints the rows its list shows, then presses the update
 * button and prints them again. Run it as the README says; the test suite leaves it out by its name.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        ServiceStandIn server = new ServiceStandIn(Path.of("stubs/balances.txt"), 0);
        System.setProperty("saldo.server", server.url());
        for (String given : System.getProperty("cards", "").split(",")) {
            if (given.contains(":")) {
                StoredCards.store(given.substring(0, given.indexOf(':')), given.substring(given.indexOf(':') + 1), "0", "");
            }
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        printRows(activity);

        View progress = activity.findViewById(R.id.pgb_main);
        activity.findViewById(R.id.btn_main_updatebalance).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Config.DELAY_MILLIS));
        StoredCards.runMainLooperUntil(() -> progress.getVisibility() == View.GONE);
        printRows(activity);
        server.stop();
    }

    private static void printRows(MainActivity activity) {
        System.out.println("Cards shown: " + StoredCards.rowCount(activity));
        for (int i = 0; i < StoredCards.rowCount(activity); i++) {
            System.out.println("  " + StoredCards.row(activity, i));
        }
    }
}
