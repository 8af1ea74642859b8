/*
 * Implements PlaceDiscoverDao on room_places_table. insert turns a PlaceDiscover into four column
 * values with DiscoverTypeConverters and writes them through an INSERT OR REPLACE adapter inside a
 * transaction. getAll reads every row and rebuilds each PlaceDiscover with the same converters.
 * Both return RxJava types whose database work runs only when they are subscribed.
 */
package com.norrarex.lib.io.database.discoverDatabase;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.norrarex.lib.io.model.yoyo.PlaceDiscover;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class PlaceDiscoverDaoImpl implements PlaceDiscoverDao {
  private final RoomDatabase database;

  private final androidx.room.EntityInsertionAdapter insertionAdapter;

  /**
   * One converter per DAO; each JSON conversion still builds its own Gson.
   */
  private final DiscoverTypeConverters converters = new DiscoverTypeConverters();

  public PlaceDiscoverDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter<PlaceDiscover>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a row whose place JSON equals a stored one overwrite it, so saving the
        // same place again replaces its prediction and timestamps instead of failing on the key.
        return "INSERT OR REPLACE INTO `room_places_table`(`place`,`placePrediction`,`savedAtDate`,`savedAt`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaceDiscover value) {
        // Values are bound to slots 1 to 4 in the order of the query's column list. A null from a
        // converter is bound as NULL, and because every column is NOT NULL with no default, SQLite
        // then aborts the insert.
        final String _tmp;
        _tmp = converters.placeToString(value.getPlace());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = converters.predictionToString(value.getPlacePrediction());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = converters.dateToLong(value.getSavedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_2);
        }
        // Slots 3 and 4, savedAtDate and savedAt, both take getSavedAt, so each row written here
        // holds equal values in its two timestamp columns.
        final Long _tmp_3;
        _tmp_3 = converters.dateToLong(value.getSavedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_3);
        }
      }
    };
    new androidx.room.EntityDeletionOrUpdateAdapter<PlaceDiscover>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `room_places_table` WHERE `place` = ?";
      }
      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, PlaceDiscover entity) {
          // Created but never kept or run, so it binds nothing.
      }
    };
    new androidx.room.EntityDeletionOrUpdateAdapter<PlaceDiscover>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `room_places_table` SET `place` = ?,`placePrediction` = ?,`savedAtDate` = ?,`savedAt` = ? WHERE `place` = ?";
      }
      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, PlaceDiscover entity) {
          // Created but never kept or run, so it binds nothing.
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM room_places_table";
        return _query;
      }
    };
  }

  @Override
  public io.reactivex.Completable insert(final PlaceDiscover place) {
      // The transaction wraps the insert so that a failure rolls it back: endTransaction in
      // finally commits only if setTransactionSuccessful was reached, and the exception reaches
      // the Completable as an error.
      return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(place);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.Single<List<PlaceDiscover>> getAll() {
    final String _sql = "SELECT * FROM room_places_table";
    // The pooled query is released in finalize rather than after call, so the same Single can be
    // subscribed again and run the query again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return io.reactivex.Single.fromCallable(new Callable<List<PlaceDiscover>>() {
      @Override
      public List<PlaceDiscover> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false);
        try {
          // Column indices are found once, before the loop; a missing column throws here rather
          // than on each row.
          final int _cursorIndexOfPlace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "place");
          final int _cursorIndexOfPlacePrediction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "placePrediction");
          final int _cursorIndexOfSavedAtDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "savedAtDate");
          final int _cursorIndexOfSavedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "savedAt");
          final List<PlaceDiscover> _result = new ArrayList<PlaceDiscover>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlaceDiscover _item;
            final Place _tmpPlace;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPlace);
            _tmpPlace = converters.stringToPlace(_tmp);
            final AutocompletePrediction _tmpPlacePrediction;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPlacePrediction);
            _tmpPlacePrediction = converters.stringToPrediction(_tmp_1);
            final Date _tmpSavedAt;
            final Long _tmp_2;
            // isNull is checked first, so a NULL column becomes a null Date rather than whatever
            // getLong returns for NULL.
            if (_cursor.isNull(_cursorIndexOfSavedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfSavedAt);
            }
            _tmpSavedAt = converters.longToDate(_tmp_2);
            _item = new PlaceDiscover(_tmpPlace,_tmpPlacePrediction,_tmpSavedAt);
            final Date _tmpSavedAt_1;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSavedAtDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfSavedAtDate);
            }
            _tmpSavedAt_1 = converters.longToDate(_tmp_3);
            // The constructor took the savedAt column, and setSavedAt then replaces it with the
            // savedAtDate column. Since insert writes the same value to both, a row holding 5000
            // in each gives Date(5000) either way.
            _item.setSavedAt(_tmpSavedAt_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is freed even when a conversion throws.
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
