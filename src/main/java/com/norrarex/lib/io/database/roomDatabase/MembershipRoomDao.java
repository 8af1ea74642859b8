/*
 * Stores and reads Membership rows in the Memberships table through Room, on behalf of the
 * MembershipDao interface. The constructor sets up the insert adapter and a shared clear statement
 * once. insertMemberships and clearMemberships then each run their write inside their own
 * transaction. getMemberships defers its query into a Single that maps each row back into a
 * Membership. Dates and MembershipExtra values reach the table only through the one Converters
 * instance, so the write and read sides rely on its matching pairs of conversions.
 */
package com.norrarex.lib.io.database.roomDatabase;

import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.Membership;
import com.norrarex.lib.io.model.yoyo.MembershipExtra;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class MembershipRoomDao implements MembershipDao {
  /**
   * One converter instance is shared by the insert binding and the read mapping. Dates go to and
   * from Long timestamps, and extras go to and from String.
   */
  private final Converters converters = new Converters();

  private final androidx.room.RoomDatabase database;

  private final androidx.room.EntityInsertionAdapter insertionAdapter;

  private final androidx.room.SharedSQLiteStatement clearStatement;

  public MembershipRoomDao(androidx.room.RoomDatabase database) {
    this.database = database;
    // Bind positions 1, 2 and 3 follow the column order in createQuery below, so reordering the
    // columns there means renumbering every bind here.
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter<Membership>(database) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Membership entity) {
        if (entity.getGroup() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getGroup());
        }
        final Long _tmp;
        // When the converter returns null, the value is bound as SQL NULL rather than a number, so
        // the row reads back with a null date.
        _tmp = converters.dateToTimestamp(entity.getExpiresAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = converters.membershipExtraToString(entity.getExtra());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
      }

      @Override
      public String createQuery() {
        // A row that clashes on a unique or primary key replaces the stored one instead of failing
        // the insert.
        return "INSERT OR REPLACE INTO `Memberships`(`group`,`expiresAt`,`extra`) VALUES (?,?,?)";
      }
    };
    new androidx.room.EntityDeletionOrUpdateAdapter<Membership>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Memberships` WHERE `expiresAt` = ?";
      }
      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Membership entity) {
          // Created but never kept or run, so it binds nothing.
      }
    };
    new androidx.room.EntityDeletionOrUpdateAdapter<Membership>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Memberships` SET `group` = ?,`expiresAt` = ?,`extra` = ? WHERE `expiresAt` = ?";
      }
      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Membership entity) {
          // Created but never kept or run, so it binds nothing.
      }
    };
    // One compiled statement is reused across calls through acquire and release.
    this.clearStatement = new androidx.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM Memberships";
        return _query;
      }
    };
  }

  @Override
  public void insertMemberships(final List<Membership> memberships) {
    // This is Room's check that the blocking write isn't made from inside a suspending
    // transaction.
    database.assertNotSuspendingTransaction();
    // The whole list runs in one transaction. If an exception is thrown partway through,
    // setTransactionSuccessful is skipped, endTransaction rolls back, and none of the list is
    // saved.
    database.beginTransaction();
    try {
      insertionAdapter.insert(memberships);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void clearMemberships() {
    database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction in
    // the finally block, so it returns to the pool even when the delete throws.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = clearStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearStatement.release(_stmt);
    }
  }

  @Override
  public io.reactivex.Single<List<Membership>> getMemberships() {
    final String _sql = "SELECT * FROM Memberships";
    // The query is acquired now but executed only when the Single is subscribed. The finalize
    // override below hands it back to Room's pool once the Callable is collected.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    return io.reactivex.Single.fromCallable(new Callable<List<Membership>>() {
      @Override
      public List<Membership> call() throws Exception {
        // Each subscription runs this query anew on whatever thread the subscription uses, so
        // callers choose the scheduler.
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false);
        try {
          final int _cursorIndexOfGroup = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "group");
          final int _cursorIndexOfExpiresAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final int _cursorIndexOfExtra = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          // The list is sized from the row count so it holds every row without growing. An empty
          // table yields an empty list, not an error.
          final List<Membership> _result = new ArrayList<Membership>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Membership _item;
            final String _tmpGroup;
            _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
            final Date _tmpExpiresAt;
            final Long _tmp;
            // Checking isNull first keeps a NULL expiry as a null Long for timestampToDate,
            // instead of reading it as a number.
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfExpiresAt);
            }
            _tmpExpiresAt = converters.timestampToDate(_tmp);
            final MembershipExtra _tmpExtra;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfExtra);
            _tmpExtra = converters.stringToMembershipExtra(_tmp_1);
            _item = new Membership(_tmpGroup,_tmpExpiresAt,_tmpExtra);
            _result.add(_item);
          }
          return _result;
        } finally {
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
