/*
 * Stores and loads Tag rows, each a name and a sourceId, in the Tags table. insertAll writes a
 * whole list in one transaction through the INSERT OR REPLACE adapter. deleteAll clears the table
 * with a shared statement that is acquired and released around its own transaction. getAll returns
 * a Single that runs SELECT * on each subscription and rebuilds one Tag per row.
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

import com.norrarex.lib.io.model.yoyo.response.Tag;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TagDaoImpl implements TagDao {
  private final RoomDatabase database;

  /**
   * Holds the INSERT text and the bind logic that maps one Tag onto two placeholders. insertAll
   * reuses it for every tag in the list.
   */
  private final EntityInsertionAdapter insertionAdapter;

  private final SharedSQLiteStatement deleteAllQuery;

  public TagDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Tag>(database) {
      @Override
      public String createQuery() {
        // Bind indexes 1 and 2 follow this column order. OR REPLACE replaces CursorUtil row that clashes on
        // CursorUtil key or unique constraint instead of rejecting it.
        return "INSERT OR REPLACE INTO `Tags`(`name`,`sourceId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tag value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getSourceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSourceId());
        }
      }
    };
    // Delete and update adapters are built but not kept.
    new EntityDeletionOrUpdateAdapter<Tag>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Tags` WHERE `sourceId` = ?";
      }
      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Tag entity) {
      	// Created but never kept or run, so it binds nothing.
      }
    };
    new EntityDeletionOrUpdateAdapter<Tag>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Tags` SET `name` = ?,`sourceId` = ? WHERE `sourceId` = ?";
      }
      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Tag entity) {
      	// Created but never kept or run, so it binds nothing.
      }
    };
    this.deleteAllQuery = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Tags";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Tag> models) {
    // endTransaction() runs in finally even when the insert throws. setTransactionSuccessful() is
    // reached only after every tag was written.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(models);
      // Skipped when insert throws, so endTransaction rolls back any tags already written in this
      // call.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is returned for reuse even if the delete fails.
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
  public io.reactivex.Single<List<Tag>> getAll() {
    final String _sql = "SELECT * FROM Tags";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return io.reactivex.Single.fromCallable(new Callable<List<Tag>>() {
      @Override
      public List<Tag> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          // Indexes are resolved by name once, before the loop, so the column order of SELECT *
          // does not matter.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
          // Sized to the row count. An empty table gives an empty list.
          final List<Tag> _result = new ArrayList<Tag>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Tag _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSourceId;
            _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
            // The constructor takes name then sourceId, the same order as the INSERT columns.
            _item = new Tag(_tmpName,_tmpSourceId);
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
