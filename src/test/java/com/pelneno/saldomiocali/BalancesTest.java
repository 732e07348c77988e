/*
 * Tests the balance update and the user-action report against a local HTTP server
 * (ServiceStandIn), which is started once from a temporary balances file. The saldo.server
 * property points the app at that server. Each test stores cards through StoredCards, builds
 * MainActivity, clicks its buttons, and polls the main looper until the replies have been handled.
 * The tests then check the database, the list rows, the toasts and the queries the server
 * recorded.
 */
package com.pelneno.saldomiocali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pelneno.saldomiocali.entities.Card;
import com.pelneno.saldomiocali.helpers.TimeFormatter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import standin.ServiceStandIn;

/** Updating all balances and reporting a user action, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BalancesTest {
    /**
     * Started once and never stopped, so its recorded user actions pile up across tests; that is
     * why the user-action test compares counts rather than totals.
     */
    private static ServiceStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            Path balances = Files.createTempFile("balances", ".txt");
            // Each line is "card type balance", and the server answers only a query that matches
            // both the card and the type.
            Files.writeString(balances, "56789012 4 2500\n54321098 6 11200\n11112222 1 0\n");
            server = new ServiceStandIn(balances, 0);
            // Port 0 gave a free port, and url() reports the one actually bound.
            System.setProperty("saldo.server", server.url());
        }
    }

    @Test
    public void updateStoresEachBalanceAndHidesTheProgressBar() throws Exception {
        StoredCards.store("Casa", "12.34-56789012-3", "0", "");
        StoredCards.store("Trabajo", "98.76-54321098-7", "0", "");
        // Hijo starts at 300 and should come back as 0, which proves the stored value was
        // overwritten.
        StoredCards.store("Hijo", "10.21-11112222-5", "300", "");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View progress = activity.findViewById(R.id.pgb_main);

        // Timestamps taken before and after bracket the run, so the check still passes if the
        // formatted time rolls over during it.
        String before = TimeFormatter.formatTime(new Date());
        activity.findViewById(R.id.btn_main_updatebalance).performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The paused main looper runs delayed tasks only when its clock moves, so this advances it
        // by Config.DELAY_MILLIS.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Config.DELAY_MILLIS));
        // Replies come back from real network threads, so the test polls rather than idling once.
        StoredCards.runMainLooperUntil(() -> progress.getVisibility() == View.GONE);
        String after = TimeFormatter.formatTime(new Date());

        List<Card> cards = StoredCards.all();
        assertEquals(View.GONE, progress.getVisibility());
        String[] balances = {"2500", "11200", "0"};
        // Rows come back in insertion order, so balances[i] lines up with the i-th stored card.
        for (int i = 0; i < 3; i++) {
            String updated = cards.get(i).getCardUpdated();
            assertTrue(updated, updated.equals(before) || updated.equals(after));
            assertEquals(balances[i], cards.get(i).getCardAmount());
            assertEquals(cards.get(i).getCardName() + " | " + cards.get(i).getCardNumber() + " | " + balances[i] + " | " + updated,
                    StoredCards.row(activity, i));
        }
    }

    @Test
    public void anUnknownCardShowsTheErrorAndTheRunStillEnds() throws Exception {
        StoredCards.store("Casa", "12.34-56789012-3", "0", "");
        // Middle part 99999999 is not in the balances file, so the server answers 404.
        StoredCards.store("Perdida", "12.34-99999999-3", "700", "");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View progress = activity.findViewById(R.id.pgb_main);

        activity.findViewById(R.id.btn_main_updatebalance).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Config.DELAY_MILLIS));
        StoredCards.runMainLooperUntil(() -> progress.getVisibility() == View.GONE);

        assertEquals("No se pudo consultar el saldo, intenta de nuevo.", ShadowToast.getTextOfLatestToast());
        // Casa still gets 2500 while Perdida keeps its 700, so one failed card does not stop the
        // others.
        assertEquals("2500", StoredCards.all().get(0).getCardAmount());
        assertEquals("700", StoredCards.all().get(1).getCardAmount());
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void onlyAMainActivityLaunchReportsAUserAction() throws Exception {
        // Counted first because earlier tests in this class may already have recorded actions.
        int before = server.userActions().size();
        Robolectric.buildActivity(MainActivity.class).setup();
        // One plain launch and one with action "MAIN_ACTIVITY"; the pair should produce exactly
        // one report.
        Robolectric.buildActivity(MainActivity.class, new Intent("MAIN_ACTIVITY")).setup();
        StoredCards.runMainLooperUntil(() -> server.userActions().size() > before);
        // The wait gives an unwanted second report time to arrive, so the sublist check would
        // catch it.
        Thread.sleep(300);

        assertEquals(List.of("secure=ok"), server.userActions().subList(before, server.userActions().size()));
    }
}
