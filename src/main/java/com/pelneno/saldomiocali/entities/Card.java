/*
 * Maps one row of the Card table. The Java field names differ from the column names, which
 * @ColumnInfo sets. Every value, the balance and the update time included, is held as a String.
 * uid has a getter but no setter.
 */
package com.pelneno.saldomiocali.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored transport card. CardDao_Impl reads and writes the fields directly; a uid of 0 lets
 * SQLite assign a new one on insert.
 */
@Entity
public class Card {
    @PrimaryKey(autoGenerate = true)
    public int uid;

    @ColumnInfo(name = "name")
    public String cardName;

    @ColumnInfo(name = "number")
    public String cardNumber;

    @ColumnInfo(name = "updated")
    public String cardUpdated;

    @ColumnInfo(name = "amount")
    public String cardAmount;

    public int getUid() {
        return uid;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardUpdated() {
        return cardUpdated;
    }

    public void setCardUpdated(String cardUpdated) {
        this.cardUpdated = cardUpdated;
    }

    public String getCardAmount() {
        return cardAmount;
    }

    public void setCardAmount(String cardAmount) {
        this.cardAmount = cardAmount;
    }
}
