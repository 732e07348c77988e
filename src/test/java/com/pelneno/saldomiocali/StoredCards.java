/*
 * Gives the tests direct access to the app's data and screen. Each database helper builds a fresh
 * AppDatabase on the same named file, does one call and closes it, so nothing stays open between
 * steps. row and rowCount read MainActivity's ListView adapter rather than views already on
 * screen. runMainLooperUntil alternates short sleeps with idling the looper until a condition
 * holds.
 */
package com.pelneno.saldomiocali;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.room.Room;

import com.pelneno.saldomiocali.entities.Card;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

/** The cards in the app's database ("cardsDB"), the rows MainActivity's list shows, and waiting for them. */
final class StoredCards {
    private StoredCards() {
    }

    static AppDatabase open() {
        // Robolectric tests run on the main thread, where Room would otherwise refuse queries.
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "cardsDB")
                .allowMainThreadQueries().build();
    }

    static void store(String name, String number, String amount, String updated) {
        Card card = new Card();
        card.setCardName(name);
        card.setCardNumber(number);
        card.setCardAmount(amount);
        card.setCardUpdated(updated);
        // Closed right after the insert, so each store stands alone and leaves no open handle.
        AppDatabase db = open();
        db.cardDao().insertAll(card);
        db.close();
    }

    static List<Card> all() {
        AppDatabase db = open();
        List<Card> cards = db.cardDao().getAll();
        db.close();
        return cards;
    }

    /** Row i of the list as "name | number | amount | updated". */
    static String row(MainActivity activity, int i) {
        ListView list = activity.findViewById(R.id.lv_main_items);
        // Passing no recycled view makes the adapter build row i from its data.
        View row = list.getAdapter().getView(i, null, list);
        return text(row, R.id.tv_item_name) + " | " + text(row, R.id.tv_item_number) + " | "
                + text(row, R.id.tv_item_amount) + " | " + text(row, R.id.tv_item_updated);
    }

    static int rowCount(MainActivity activity) {
        return ((ListView) activity.findViewById(R.id.lv_main_items)).getAdapter().getCount();
    }

    /** Runs the main looper, where Volley delivers its answers, until done holds or 10 s have passed. */
    static void runMainLooperUntil(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each pass, so a true condition returns at once. On
        // timeout the loop just ends, and the caller's next assertion reports the failure.
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static CharSequence text(View row, int id) {
        // The cast expects every row id passed in to name a TextView.
        return ((TextView) row.findViewById(id)).getText();
    }
}
