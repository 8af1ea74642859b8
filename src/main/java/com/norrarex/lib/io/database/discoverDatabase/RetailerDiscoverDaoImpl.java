package com.norrarex.lib.io.database.discoverDatabase;

import android.database.Cursor;

import androidx.room.j_2;
import androidx.room.m_2;
import androidx.room.n;

import com.norrarex.lib.io.model.yoyo.RetailerDiscover;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import e.j.a.f_2;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes room_retailer_table, passing each column through DiscoverTypeConverters.
 */
@SuppressWarnings("unchecked")
public final class RetailerDiscoverDaoImpl implements RetailerDiscoverDao {
  private final j_2 database;

  private final androidx.room.c insertionAdapter;

  private final DiscoverTypeConverters converters = new DiscoverTypeConverters();

  public RetailerDiscoverDaoImpl(j_2 __db) {
    this.database = __db;
    // Bind positions 1 to 3 follow the column list in the INSERT text. With OR REPLACE, a retailer
    // whose JSON matches an existing key overwrites that row.
    this.insertionAdapter = new androidx.room.c<RetailerDiscover>(__db) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `room_retailer_table`(`retailer`,`savedAtDate`,`savedAt`) VALUES (?,?,?)";
      }

      @Override
      public void g(f_2 stmt, RetailerDiscover value) {
        final String _tmp;
        _tmp = converters.spaceToString(value.getRetailer());
        // All three columns are NOT NULL, so binding null here makes the insert fail.
        if (_tmp == null) {
          stmt.j0(1);
        } else {
          stmt.R(1, _tmp);
        }
        final Long _tmp_1;
        // savedAtDate and savedAt are both filled from getSavedAt, so rows written here hold the
        // same value in each.
        _tmp_1 = converters.dateToLong(value.getSavedAt());
        if (_tmp_1 == null) {
          stmt.j0(2);
        } else {
          stmt.b0(2, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = converters.dateToLong(value.getSavedAt());
        if (_tmp_2 == null) {
          stmt.j0(3);
        } else {
          stmt.b0(3, _tmp_2);
        }
      }
    };
    new androidx.room.b<RetailerDiscover>(__db) {
      @Override
      public String d() {
        return "DELETE FROM `room_retailer_table` WHERE `retailer` = ?";
      }
    };
    new androidx.room.b<RetailerDiscover>(__db) {
      @Override
      public String d() {
        return "UPDATE OR ABORT `room_retailer_table` SET `retailer` = ?,`savedAtDate` = ?,`savedAt` = ? WHERE `retailer` = ?";
      }
    };
    new n(__db) {
      @Override
      public String d() {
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
        database.c();
        try {
          insertionAdapter.i(retailerDiscover);
          database.r();
          return null;
        } finally {
          // This runs in finally, so it is reached even when the insert throws.
          database.h();
        }
      }
    });
  }

  @Override
  public u<List<RetailerDiscover>> getAll() {
    final String _sql = "SELECT * FROM room_retailer_table";
    // There are zero arguments because the query has no placeholders.
    final m_2 _statement = m_2.S(_sql, 0);
    return u.o(new Callable<List<RetailerDiscover>>() {
      @Override
      public List<RetailerDiscover> call() throws Exception {
        final Cursor _cursor = androidx.room.q.b.b(database, _statement, false);
        try {
          final int _cursorIndexOfRetailer = androidx.room.q.a.b(_cursor, "retailer");
          final int _cursorIndexOfSavedAtDate = androidx.room.q.a.b(_cursor, "savedAtDate");
          final int _cursorIndexOfSavedAt = androidx.room.q.a.b(_cursor, "savedAt");
          final List<RetailerDiscover> _result = new ArrayList<RetailerDiscover>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RetailerDiscover _item;
            final RetailerSpace _tmpRetailer;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfRetailer);
            _tmpRetailer = converters.stringToSpace(_tmp);
            final Date _tmpSavedAt;
            final Long _tmp_1;
            // A null column stays null instead of becoming a Date.
            if (_cursor.isNull(_cursorIndexOfSavedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfSavedAt);
            }
            _tmpSavedAt = converters.longToDate(_tmp_1);
            // The constructor takes savedAt, and setSavedAt then replaces it with the savedAtDate
            // column. For rows written by insert the two are equal.
            _item = new RetailerDiscover(_tmpRetailer,_tmpSavedAt);
            final Date _tmpSavedAt_1;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSavedAtDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfSavedAtDate);
            }
            _tmpSavedAt_1 = converters.longToDate(_tmp_2);
            _item.setSavedAt(_tmpSavedAt_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a failed JSON parse does not leave it open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
