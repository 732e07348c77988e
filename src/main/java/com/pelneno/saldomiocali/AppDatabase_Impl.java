/*
 * Room wiring for a one-table database. createOpenHelper builds a RoomOpenHelper whose delegate
 * creates or drops the Card table, then hands the resulting configuration to the factory Room was
 * given. When the database opens, the delegate records it and starts invalidation tracking on
 * Card, the one table createInvalidationTracker names. clearAllTables empties Card inside a
 * transaction, and cardDao builds one CardDao_Impl on first use and returns it to every later
 * caller.
 */
package com.pelneno.saldomiocali;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pelneno.saldomiocali.interfaces.CardDao;
import com.pelneno.saldomiocali.interfaces.CardDao_Impl;

/**
 * Room database implementation, looked up by Room.databaseBuilder under this name. It creates the
 * Card table that CardDao_Impl's SQL uses and hands out one CardDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Volatile so that the unlocked first check in cardDao sees a fully built instance once
    // another thread has set it.
    private volatile CardDao _cardDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1; the two "card-v1" strings are the identity and legacy hashes
        // RoomOpenHelper checks against those recorded in an existing database file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The column names are the @ColumnInfo names on Card, and every value column is
                // TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Card` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `number` TEXT, `updated` TEXT, `amount` TEXT)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `Card`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Keeping the database here and starting the tracker lets Room notify observers of
                // changes to Card.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }
        }, "card-v1", "card-v1");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "Card");
    }

    @Override
    public void clearAllTables() {
        // Room's check fails on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Card`");
            // If the DELETE throws, this line is skipped, so endTransaction in the finally block
            // rolls the delete back instead of committing it.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public CardDao cardDao() {
        // Double-checked locking: the fast path needs no lock, and the second check inside
        // synchronized stops two threads from each creating an instance.
        if (_cardDao != null) {
            return _cardDao;
        } else {
            synchronized (this) {
                if (_cardDao == null) {
                    _cardDao = new CardDao_Impl(this);
                }
                return _cardDao;
            }
        }
    }
}
