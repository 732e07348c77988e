/*
 * Declares the Room database that stores Card rows at schema version 1 and hands out the CardDao
 * used for every query.
 */
package com.pelneno.saldomiocali;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.pelneno.saldomiocali.entities.Card;
import com.pelneno.saldomiocali.interfaces.CardDao;

@Database(entities = {Card.class},version = 1)

public abstract class AppDatabase extends RoomDatabase {
    public  abstract CardDao cardDao();
}
