/*
 * Turns the list of stored cards into ListView rows, filling one list_items layout per card with
 * its name, number, balance and last update text.
 */
package com.pelneno.saldomiocali;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelneno.saldomiocali.entities.Card;

import java.util.List;

public class CardAdapter extends ArrayAdapter<Card> {
    private final Activity context;
    private final List<Card> cards;


    public CardAdapter(Activity context, List<Card> cards) {
        super(context, R.layout.list_items, cards);

        this.context = context;
        this.cards = cards;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Each call inflates a fresh row and fills it from the list given to the constructor. That
        // list is the same object the activity keeps, so both read the same cards by position.
        View r = context.getLayoutInflater().inflate(R.layout.list_items, null, true);
        TextView name = r.findViewById(R.id.tv_item_name);
        TextView number = r.findViewById(R.id.tv_item_number);
        TextView amount = r.findViewById(R.id.tv_item_amount);
        TextView updated = r.findViewById(R.id.tv_item_updated);

        // Values are shown as stored. A card that has never been refreshed shows balance 0 and an
        // empty update time.
        name.setText(cards.get(position).getCardName());
        number.setText(cards.get(position).getCardNumber());
        amount.setText(cards.get(position).getCardAmount());
        updated.setText(cards.get(position).getCardUpdated());

        return r;

    }
}
