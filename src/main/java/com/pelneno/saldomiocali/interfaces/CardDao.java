/*
 * Declares card access: list all, fetch by uid, insert, delete, and update either the amount and
 * timestamp or the name and number.
 */
package com.pelneno.saldomiocali.interfaces;

import com.pelneno.saldomiocali.entities.Card;

import java.util.List;

public interface CardDao {
    List<Card> getAll();

    List<Card> loadAllByIds(int[] userIds);

    void insertAll(Card... users);

    void updateAmount(String amount, int uid, String updated);

    void updateCard(String name, String number, int uid);

    void delete(Card card);
}
