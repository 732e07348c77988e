package com.pelneno.saldomiocali;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.room.Room;

import com.pelneno.saldomiocali.entities.Card;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here: stores the cards given as
 * -Dcards="Name:12.34-56789012-3,...", creates MainActivity as Android does and prints the rows its
 * list shows. Run it as the README says; the test suite leaves it out by its name.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "cardsDB")
                .allowMainThreadQueries().build();
        for (String given : System.getProperty("cards", "").split(",")) {
            if (given.contains(":")) {
                Card card = new Card();
                card.setCardName(given.substring(0, given.indexOf(':')));
                card.setCardNumber(given.substring(given.indexOf(':') + 1));
                card.setCardAmount("0");
                card.setCardUpdated("");
                db.cardDao().insertAll(card);
            }
        }
        db.close();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        printRows(activity);
    }

    static void printRows(MainActivity activity) {
        ListView list = activity.findViewById(R.id.lv_main_items);
        System.out.println("Cards shown: " + list.getAdapter().getCount());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("  " + text(row, R.id.tv_item_name) + " | " + text(row, R.id.tv_item_number)
                    + " | " + text(row, R.id.tv_item_amount) + " | " + text(row, R.id.tv_item_updated));
        }
    }

    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }
}
