package com.pelneno.saldomiocali;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.room.Room;

import com.pelneno.saldomiocali.entities.Card;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The cards in the app's database ("cardsDB"), and the rows MainActivity's list shows. */
final class StoredCards {
    private StoredCards() {
    }

    static AppDatabase open() {
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "cardsDB")
                .allowMainThreadQueries().build();
    }

    static void store(String name, String number, String amount, String updated) {
        Card card = new Card();
        card.setCardName(name);
        card.setCardNumber(number);
        card.setCardAmount(amount);
        card.setCardUpdated(updated);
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
        View row = list.getAdapter().getView(i, null, list);
        return text(row, R.id.tv_item_name) + " | " + text(row, R.id.tv_item_number) + " | "
                + text(row, R.id.tv_item_amount) + " | " + text(row, R.id.tv_item_updated);
    }

    static int rowCount(MainActivity activity) {
        return ((ListView) activity.findViewById(R.id.lv_main_items)).getAdapter().getCount();
    }

    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }
}
