package com.pelneno.saldomiocali;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here: stores the cards given as
 * -Dcards="Name:12.34-56789012-3,...", creates MainActivity as Android does and prints the rows its
 * list shows. Run it as the README says; the test suite leaves it out by its name.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        for (String given : System.getProperty("cards", "").split(",")) {
            if (given.contains(":")) {
                StoredCards.store(given.substring(0, given.indexOf(':')), given.substring(given.indexOf(':') + 1), "0", "");
            }
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Cards shown: " + StoredCards.rowCount(activity));
        for (int i = 0; i < StoredCards.rowCount(activity); i++) {
            System.out.println("  " + StoredCards.row(activity, i));
        }
    }
}
