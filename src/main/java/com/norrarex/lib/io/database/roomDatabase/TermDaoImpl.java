/*
 * Stores and loads Term rows in TABLE_TERMS. insertAll writes a list in one transaction through
 * the INSERT OR REPLACE adapter. Its bind step turns the highlighted link list, the state and the
 * type into strings through the shared Converters instance. deleteAll clears the table with an
 * acquired-and-released shared statement. getAll returns a Single that, on each subscription, runs
 * SELECT * and rebuilds each Term by passing those strings back through the matching converters.
 */
package com.norrarex.lib.io.database.roomDatabase;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermsLink;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TermDaoImpl implements TermDao {
  private final RoomDatabase database;

  /**
   * Holds the INSERT text and the bind logic that maps one Term onto its eight placeholders.
   */
  private final EntityInsertionAdapter insertionAdapter;

  private final SharedSQLiteStatement deleteAllQuery;

  /**
   * Shared by bind and getAll, so each term's list, state and type are written and read through
   * the same converter instance.
   */
  private final Converters converters = new Converters();

  public TermDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Term>(database) {
      @Override
      public String createQuery() {
        // Bind indexes 1 to 8 follow this column order. The Term constructor in getAll takes its
        // arguments in the same order. OR REPLACE overwrites CursorUtil clashing row instead of failing.
        return "INSERT OR REPLACE INTO `TABLE_TERMS`(`description`,`highlighted`,`id`,`promptMessage`,`retailerName`,`state`,`title`,`type`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Term value) {
        if (value.getDescription() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDescription());
        }
        String _tmp;
        // The highlighted link list becomes one string. If the converter returns null, column 2 is
        // stored as NULL.
        _tmp = converters.termsLinkListToString(value.getHighlighted());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // id is bound with no null check, so every row gets a value in this column.
        stmt.bindLong(3, value.getId());
        if (value.getPromptMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPromptMessage());
        }
        if (value.getRetailerName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRetailerName());
        }
        String _tmp_1;
        // The state is stored as text produced by termStateToString. getAll turns it back with
        // stringToTermState.
        _tmp_1 = converters.termStateToString(value.getState());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        String _tmp_2;
        // The type is stored as text in the same way and read back with stringToTermType.
        _tmp_2 = converters.termTypeToString(value.getType());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
      }
    };
    // Delete and update adapters are built but not kept.
    new EntityDeletionOrUpdateAdapter<Term>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TABLE_TERMS` WHERE `id` = ?";
      }
      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Term entity) {
      	// Created but never kept or run, so it binds nothing.
      }
    };
    new EntityDeletionOrUpdateAdapter<Term>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `TABLE_TERMS` SET `description` = ?,`highlighted` = ?,`id` = ?,`promptMessage` = ?,`retailerName` = ?,`state` = ?,`title` = ?,`type` = ? WHERE `id` = ?";
      }
      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Term entity) {
      	// Created but never kept or run, so it binds nothing.
      }
    };
    this.deleteAllQuery = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TABLE_TERMS";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Term> models) {
    // endTransaction() runs in finally whether or not the insert throws. setTransactionSuccessful()
    // is reached only after every term was written.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Skipped if any term fails to insert, so endTransaction rolls back the whole batch. An
      // empty list commits an empty transaction.
      this.insertionAdapter.insert(models);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = this.deleteAllQuery.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllQuery.release(_stmt);
    }
  }

  @Override
  public io.reactivex.Single<List<Term>> getAll() {
    final String _sql = "SELECT * FROM TABLE_TERMS";
    // Nothing is read when getAll is called. Single.fromCallable runs the SELECT on every
    // subscription, on the subscriber's scheduler.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return io.reactivex.Single.fromCallable(new Callable<List<Term>>() {
      @Override
      public List<Term> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          // All eight indexes are resolved by name before the loop, so SELECT * column order does
          // not matter, and a missing column throws here.
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfHighlighted = CursorUtil.getColumnIndexOrThrow(_cursor, "highlighted");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPromptMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "promptMessage");
          final int _cursorIndexOfRetailerName = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerName");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Sized to the row count. With no rows the loop is skipped and an empty list is
          // returned.
          final List<Term> _result = new ArrayList<Term>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Term _item;
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final List<TermsLink> _tmpHighlighted;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfHighlighted);
            // The raw text, which is null for a NULL column, is passed as-is. Converters decides
            // what a missing link list becomes.
            _tmpHighlighted = converters.stringToTermsLinkList(_tmp);
            final int _tmpId;
            // Read with getInt, and bind writes it with bindLong.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPromptMessage;
            _tmpPromptMessage = _cursor.getString(_cursorIndexOfPromptMessage);
            final String _tmpRetailerName;
            _tmpRetailerName = _cursor.getString(_cursorIndexOfRetailerName);
            final Term.State _tmpState;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfState);
            // A stored state string goes back through the converter that reverses
            // termStateToString.
            _tmpState = converters.stringToTermState(_tmp_1);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final Term.Type _tmpType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfType);
            // A stored type string goes back through the converter that reverses termTypeToString.
            _tmpType = converters.stringToTermType(_tmp_2);
            // The arguments follow the same order as the INSERT columns, so a new column needs a
            // matching constructor argument, index lookup, placeholder and bind index.
            _item = new Term(_tmpDescription,_tmpHighlighted,_tmpId,_tmpPromptMessage,_tmpRetailerName,_tmpState,_tmpTitle,_tmpType);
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
