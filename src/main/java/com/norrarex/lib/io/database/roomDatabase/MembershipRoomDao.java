package com.norrarex.lib.io.database.roomDatabase;

import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.Membership;
import com.norrarex.lib.io.model.yoyo.MembershipExtra;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes the Memberships table. Dates and extras go through Converters in both
 * directions, so stored values must stay in the form those converters read back.
 */
public final class MembershipRoomDao implements MembershipDao {
  private final Converters converters = new Converters();

  private final androidx.room.j_2 database;

  private final androidx.room.c insertionAdapter;

  private final androidx.room.n clearStatement;

  public MembershipRoomDao(androidx.room.j_2 database) {
    this.database = database;
    this.insertionAdapter = new androidx.room.c<Membership>(database) {
      @Override
      public void g(e.j.a.f_2 statement, Membership entity) {
        // Bind positions 1 to 3 must follow the column order in the INSERT text below. Each
        // nullable value is checked first so a missing one takes its own bind path.
        if (entity.getGroup() == null) {
          statement.j0(1);
        } else {
          statement.R(1, entity.getGroup());
        }
        final Long _tmp;
        // The expiry date is stored as a Long timestamp. If the converter gives null, the column
        // is left empty rather than failing the insert.
        _tmp = converters.dateToTimestamp(entity.getExpiresAt());
        if (_tmp == null) {
          statement.j0(2);
        } else {
          statement.b0(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = converters.membershipExtraToString(entity.getExtra());
        if (_tmp_1 == null) {
          statement.j0(3);
        } else {
          statement.R(3, _tmp_1);
        }
      }

      @Override
      public String d() {
        // OR REPLACE makes a row that clashes with an existing key overwrite it instead of
        // aborting the whole list.
        return "INSERT OR REPLACE INTO `Memberships`(`group`,`expiresAt`,`extra`) VALUES (?,?,?)";
      }
    };
    new androidx.room.b<Membership>(database) {
      @Override
      public String d() {
        return "DELETE FROM `Memberships` WHERE `expiresAt` = ?";
      }
    };
    new androidx.room.b<Membership>(database) {
      @Override
      public String d() {
        return "UPDATE OR ABORT `Memberships` SET `group` = ?,`expiresAt` = ?,`extra` = ? WHERE `expiresAt` = ?";
      }
    };
    this.clearStatement = new androidx.room.n(database) {
      @Override
      public String d() {
        String _query = "DELETE FROM Memberships";
        return _query;
      }
    };
  }

  @Override
  public void insertMemberships(final List<Membership> memberships) {
    database.b();
    database.c();
    try {
      insertionAdapter.h(memberships);
      database.r();
    } finally {
      database.h();
    }
  }

  @Override
  public void clearMemberships() {
    database.b();
    final e.j.a.f_2 _stmt = clearStatement.a();
    database.c();
    try {
      _stmt.k();
      database.r();
    } finally {
      database.h();
      clearStatement.f(_stmt);
    }
  }

  /**
   * The SELECT is not run here. The cursor is opened only inside call(), so each run of the
   * Callable reads the table as it is then.
   */
  @Override
  public io.reactivex.Single<List<Membership>> getMemberships() {
    final String _sql = "SELECT * FROM Memberships";
    final androidx.room.m_2 _statement = androidx.room.m_2.S(_sql, 0);
    return io.reactivex.Single.fromCallable(new Callable<List<Membership>>() {
      @Override
      public List<Membership> call() throws Exception {
        final Cursor _cursor = androidx.room.q.b.b(database, _statement, false);
        try {
          final int _cursorIndexOfGroup = androidx.room.q.a.b(_cursor, "group");
          final int _cursorIndexOfExpiresAt = androidx.room.q.a.b(_cursor, "expiresAt");
          final int _cursorIndexOfExtra = androidx.room.q.a.b(_cursor, "extra");
          // Capacity is preset from the row count. An empty table gives an empty list, never null.
          final List<Membership> _result = new ArrayList<Membership>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Membership _item;
            final String _tmpGroup;
            _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
            final Date _tmpExpiresAt;
            final Long _tmp;
            // getLong cannot report NULL, so this check keeps a missing expiry as a null date
            // instead of a zero timestamp.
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
          // Closing in finally releases the cursor even when converting a row throws.
          _cursor.close();
        }
      }

      // Release depends on garbage collection of the Callable, so it has no fixed time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
