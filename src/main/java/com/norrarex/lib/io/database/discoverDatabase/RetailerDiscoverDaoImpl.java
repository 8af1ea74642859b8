/*
 * Implements RetailerDiscoverDao on room_retailer_table, using three columns. insert serializes
 * the RetailerSpace to JSON and writes it with two timestamps through an INSERT OR REPLACE adapter
 * inside a transaction. getAll rebuilds every row with the same converters. Work runs only when
 * the returned Completable or Single is subscribed.
 */
package com.norrarex.lib.io.database.discoverDatabase;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.norrarex.lib.io.model.yoyo.RetailerDiscover;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class RetailerDiscoverDaoImpl implements RetailerDiscoverDao {
  private final RoomDatabase database;

  private final androidx.room.EntityInsertionAdapter insertionAdapter;

  private final DiscoverTypeConverters converters = new DiscoverTypeConverters();

  public RetailerDiscoverDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter<RetailerDiscover>(__db) {
      @Override
      public String createQuery() {
        // The retailer JSON text is the primary key, so saving a retailer whose JSON equals a
        // stored one replaces that row.
        return "INSERT OR REPLACE INTO `room_retailer_table`(`retailer`,`savedAtDate`,`savedAt`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RetailerDiscover value) {
        // Slots 1 to 3 follow the query's column list; a null converter result is bound as NULL,
        // which the NOT NULL columns reject.
        final String _tmp;
        _tmp = converters.spaceToString(value.getRetailer());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = converters.dateToLong(value.getSavedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp_1);
        }
        // savedAtDate and savedAt both receive getSavedAt, so each row written here has equal
        // timestamps.
        final Long _tmp_2;
        _tmp_2 = converters.dateToLong(value.getSavedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_2);
        }
      }
    };
    new androidx.room.EntityDeletionOrUpdateAdapter<RetailerDiscover>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `room_retailer_table` WHERE `retailer` = ?";
      }
      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, RetailerDiscover entity) {
          // Created but never kept or run, so it binds nothing.
      }
    };
    new androidx.room.EntityDeletionOrUpdateAdapter<RetailerDiscover>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `room_retailer_table` SET `retailer` = ?,`savedAtDate` = ?,`savedAt` = ? WHERE `retailer` = ?";
      }
      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, RetailerDiscover entity) {
          // Created but never kept or run, so it binds nothing.
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM room_retailer_table";
        return _query;
      }
    };
  }

  @Override
  public io.reactivex.Completable insert(final RetailerDiscover retailerDiscover) {
      return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // endTransaction in finally rolls the insert back unless setTransactionSuccessful ran; the
        // exception then surfaces as the Completable's error.
        database.beginTransaction();
        try {
          insertionAdapter.insert(retailerDiscover);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.Single<List<RetailerDiscover>> getAll() {
    final String _sql = "SELECT * FROM room_retailer_table";
    // Released in finalize rather than after each call, so subscribing to the Single again runs
    // the same query again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return io.reactivex.Single.fromCallable(new Callable<List<RetailerDiscover>>() {
      @Override
      public List<RetailerDiscover> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false);
        try {
          final int _cursorIndexOfRetailer = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "retailer");
          final int _cursorIndexOfSavedAtDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "savedAtDate");
          final int _cursorIndexOfSavedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "savedAt");
          final List<RetailerDiscover> _result = new ArrayList<RetailerDiscover>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RetailerDiscover _item;
            final RetailerSpace _tmpRetailer;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfRetailer);
            // Plain Gson rebuilds the RetailerSpace from its stored JSON, field by field.
            _tmpRetailer = converters.stringToSpace(_tmp);
            final Date _tmpSavedAt;
            final Long _tmp_1;
            // NULL is checked with isNull, so it maps to a null Date rather than a getLong value.
            if (_cursor.isNull(_cursorIndexOfSavedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfSavedAt);
            }
            _tmpSavedAt = converters.longToDate(_tmp_1);
            _item = new RetailerDiscover(_tmpRetailer,_tmpSavedAt);
            final Date _tmpSavedAt_1;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSavedAtDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfSavedAtDate);
            }
            _tmpSavedAt_1 = converters.longToDate(_tmp_2);
            // Replaces the constructor's savedAt column value with the savedAtDate column. With
            // both written equal on insert, a row holding 7000 and 7000 gives Date(7000).
            _item.setSavedAt(_tmpSavedAt_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Freed even when JSON parsing throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once this callable is collected.
        _statement.release();
      }
    });
  }
}
