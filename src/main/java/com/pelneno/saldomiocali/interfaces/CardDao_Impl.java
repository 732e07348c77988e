/*
 * Implements CardDao on a Room database, mapping Card objects to and from the Card table's uid,
 * name, number, updated and amount columns. Inserts and deletes go through entity adapters, while
 * the two updates reuse shared prepared statements that are acquired, bound, executed and released
 * on each call. Every write runs in its own transaction that ends in a finally block. Both reads
 * turn each result row into a new Card column by column. A null text field binds SQL NULL, and a
 * NULL column reads back as null.
 */
package com.pelneno.saldomiocali.interfaces;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelneno.saldomiocali.entities.Card;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CardDao_Impl implements CardDao {
    // Database that every statement runs against and whose transactions wrap each write.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Card> __insertionAdapterOfCard;

    private final EntityDeletionOrUpdateAdapter<Card> __deletionAdapterOfCard;

    // Shared statements are compiled once and handed out by acquire; each call must release its
    // statement so later calls can reuse it.
    private final SharedSQLiteStatement __preparedStmtOfUpdateCard;

    private final SharedSQLiteStatement __preparedStmtOfUpdateAmount;

    public CardDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCard = new EntityInsertionAdapter<Card>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a uid of 0 into NULL, so a new Card still holding uid 0 is inserted
                // with a NULL uid, while uid 5 inserts as 5. OR ABORT makes a conflicting row fail
                // the statement with an exception.
                return "INSERT OR ABORT INTO `Card` (`uid`,`name`,`number`,`updated`,`amount`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Card value) {
                // Binding positions follow the column list: 1 uid, 2 name, 3 number, 4 updated, 5
                // amount.
                stmt.bindLong(1, value.uid);
                if (value.cardName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.cardName);
                }
                if (value.cardNumber == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.cardNumber);
                }
                if (value.cardUpdated == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.cardUpdated);
                }
                if (value.cardAmount == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.cardAmount);
                }
            }
        };
        this.__deletionAdapterOfCard = new EntityDeletionOrUpdateAdapter<Card>(__db) {
            @Override
            public String createQuery() {
                // The row is matched on uid alone; the other fields of the passed Card play no
                // part in the deletion.
                return "DELETE FROM `Card` WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Card value) {
                stmt.bindLong(1, value.uid);
            }
        };
        this.__preparedStmtOfUpdateCard = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // SQLite table names are case-insensitive, so lowercase "card" names the same
                // table as `Card`.
                final String _query = "UPDATE card SET name=?, number=? WHERE uid = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateAmount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The placeholder order is amount, updated, uid, which differs from the method's
                // parameter order (amount, uid, updated). updateAmount binds each value to its
                // placeholder by position.
                final String _query = "UPDATE card SET amount=?, updated=? WHERE uid = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(final Card... users) {
        __db.assertNotSuspendingTransaction();
        // All cards go in one transaction. If the second of three inserts aborts, endTransaction
        // runs without setTransactionSuccessful, so the first card is rolled back too.
        __db.beginTransaction();
        try {
            __insertionAdapterOfCard.insert(users);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final Card card) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A Card whose uid matches no row deletes nothing and raises no error.
            __deletionAdapterOfCard.handle(card);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateCard(final String name, final String number, final int uid) {
        __db.assertNotSuspendingTransaction();
        // The statement is bound outside the transaction and must be released in the finally block
        // below, even if execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCard.acquire();
        int _argIndex = 1;
        if (name == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (number == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, number);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, uid);
        __db.beginTransaction();
        try {
            // The affected-row count is discarded, so an unknown uid silently updates nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released only after the transaction has ended.
            __preparedStmtOfUpdateCard.release(_stmt);
        }
    }

    @Override
    public void updateAmount(final String amount, final int uid, final String updated) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAmount.acquire();
        int _argIndex = 1;
        if (amount == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, amount);
        }
        _argIndex = 2;
        if (updated == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, updated);
        }
        _argIndex = 3;
        // uid is the second method argument but fills the third placeholder, matching the WHERE
        // clause.
        _stmt.bindLong(_argIndex, uid);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateAmount.release(_stmt);
        }
    }

    @Override
    public List<Card> getAll() {
        final String _sql = "SELECT * FROM card";
        // Zero bind arguments are needed because the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, and a missing column
            // throws here rather than mid-loop.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfCardUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
            final int _cursorIndexOfCardAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            // The list is presized to the row count, so an empty table yields an empty list, never
            // null.
            final List<Card> _result = new ArrayList<Card>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Card _item;
                _item = new Card();
                // uid is read as a plain int. Each text column that follows maps SQL NULL to null
                // and otherwise to its string.
                _item.uid = _cursor.getInt(_cursorIndexOfUid);
                if (_cursor.isNull(_cursorIndexOfCardName)) {
                    _item.cardName = null;
                } else {
                    _item.cardName = _cursor.getString(_cursorIndexOfCardName);
                }
                if (_cursor.isNull(_cursorIndexOfCardNumber)) {
                    _item.cardNumber = null;
                } else {
                    _item.cardNumber = _cursor.getString(_cursorIndexOfCardNumber);
                }
                if (_cursor.isNull(_cursorIndexOfCardUpdated)) {
                    _item.cardUpdated = null;
                } else {
                    _item.cardUpdated = _cursor.getString(_cursorIndexOfCardUpdated);
                }
                if (_cursor.isNull(_cursorIndexOfCardAmount)) {
                    _item.cardAmount = null;
                } else {
                    _item.cardAmount = _cursor.getString(_cursorIndexOfCardAmount);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query object released even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Card> loadAllByIds(final int[] userIds) {
        // Builds one placeholder per id. For {3, 7} the SQL becomes "SELECT * FROM card WHERE uid
        // IN (?,?)", with 3 bound to position 1 and 7 to position 2.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM card WHERE uid IN (");
        final int _inputSize = userIds.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Ids are bound in array order. A repeated id adds a placeholder, but the IN clause still
        // returns its row once.
        for (int _item : userIds) {
            _statement.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfCardName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfCardUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
            final int _cursorIndexOfCardAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            // The query has no ORDER BY, so the result order is whatever the database returns, not
            // the order of userIds.
            final List<Card> _result = new ArrayList<Card>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Card _item_1;
                _item_1 = new Card();
                _item_1.uid = _cursor.getInt(_cursorIndexOfUid);
                if (_cursor.isNull(_cursorIndexOfCardName)) {
                    _item_1.cardName = null;
                } else {
                    _item_1.cardName = _cursor.getString(_cursorIndexOfCardName);
                }
                if (_cursor.isNull(_cursorIndexOfCardNumber)) {
                    _item_1.cardNumber = null;
                } else {
                    _item_1.cardNumber = _cursor.getString(_cursorIndexOfCardNumber);
                }
                if (_cursor.isNull(_cursorIndexOfCardUpdated)) {
                    _item_1.cardUpdated = null;
                } else {
                    _item_1.cardUpdated = _cursor.getString(_cursorIndexOfCardUpdated);
                }
                if (_cursor.isNull(_cursorIndexOfCardAmount)) {
                    _item_1.cardAmount = null;
                } else {
                    _item_1.cardAmount = _cursor.getString(_cursorIndexOfCardAmount);
                }
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an empty list because every mapped field is an int or a String, which need no type
    // converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
