package com.norrarex.lib.io.database.roomDatabase;

import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.RetailerGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes the RetailerGroup table. id keys each row, booleans are kept as 0/1 integers,
 * and the keywords array is kept as one string through Converters.
 */
public final class RetailerGroupRoomDao implements RetailerGroupDao {
  private final Converters converters = new Converters();

  private final androidx.room.RoomDatabase database;

  private final androidx.room.EntityInsertionAdapter insertionAdapter;

  private final androidx.room.SharedSQLiteStatement deleteSelectedStatement;

  private final androidx.room.SharedSQLiteStatement deleteUnselectedStatement;

  private final androidx.room.SharedSQLiteStatement deleteSelectedByTypeStatement;

  private final androidx.room.SharedSQLiteStatement deleteUnselectedByTypeStatement;

  private final androidx.room.SharedSQLiteStatement deleteByTypeStatement;

  public RetailerGroupRoomDao(androidx.room.RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter<RetailerGroup>(database) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, RetailerGroup entity) {
        // Positions 1 to 7 must match the column list in the INSERT text. id is a primitive, so it
        // has no null branch.
        statement.bindLong(1, entity.getId());
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        final int _tmp;
        // visible is stored as 1 or 0. On read, any nonzero value counts as true.
        _tmp = entity.getVisible() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final String _tmp_1;
        // The keyword array is flattened to one string. If the converter returns null, the column
        // is left empty.
        _tmp_1 = converters.stringArrayToString(entity.getKeywords());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        final Integer _tmp_2;
        // isSelected has three states: null, 1 or 0. A row stored with null matches neither
        // "isSelected = 1" nor "isSelected = 0". So the selected and unselected reads and deletes
        // all skip it.
        _tmp_2 = entity.isSelected() == null ? null : (entity.isSelected() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_2);
        }
      }

      @Override
      public String createQuery() {
        // A group with an id already present replaces the stored row instead of failing.
        return "INSERT OR REPLACE INTO `RetailerGroup`(`id`,`type`,`title`,`description`,`visible`,`keywords`,`isSelected`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    new androidx.room.EntityDeletionOrUpdateAdapter<RetailerGroup>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RetailerGroup` WHERE `id` = ?";
      }
      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, RetailerGroup entity) {
          // Created but never kept or run, so it binds nothing.
      }
    };
    new androidx.room.EntityDeletionOrUpdateAdapter<RetailerGroup>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `RetailerGroup` SET `id` = ?,`type` = ?,`title` = ?,`description` = ?,`visible` = ?,`keywords` = ?,`isSelected` = ? WHERE `id` = ?";
      }
      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, RetailerGroup entity) {
          // Created but never kept or run, so it binds nothing.
      }
    };
    new androidx.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM RetailerGroup";
        return _query;
      }
    };
    this.deleteSelectedByTypeStatement = new androidx.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Rows whose isSelected is NULL survive both this delete and the unselected one.
        String _query = "DELETE FROM RetailerGroup WHERE type = ? AND isSelected = 1";
        return _query;
      }
    };
    this.deleteUnselectedByTypeStatement = new androidx.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM RetailerGroup WHERE type = ? AND isSelected = 0";
        return _query;
      }
    };
    this.deleteSelectedStatement = new androidx.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM RetailerGroup WHERE isSelected = 1";
        return _query;
      }
    };
    this.deleteUnselectedStatement = new androidx.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM RetailerGroup WHERE isSelected = 0";
        return _query;
      }
    };
    this.deleteByTypeStatement = new androidx.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM RetailerGroup WHERE type = ?";
        return _query;
      }
    };
  }

  /**
   * The closing call sits in finally, so it runs even when inserting the list throws partway.
   */
  @Override
  public void insertAll(final List<RetailerGroup> retailerGroups) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(retailerGroups);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * A null type is bound as NULL. "type = NULL" is never true in SQL, so a null argument deletes
   * nothing.
   */
  @Override
  public void deleteSelectedByType(final String type) {
    database.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteSelectedByTypeStatement.acquire();
    if (type == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, type);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // Both calls sit in finally so they run even when executing the delete throws.
      database.endTransaction();
      deleteSelectedByTypeStatement.release(_stmt);
    }
  }

  @Override
  public void deleteUnselectedByType(final String type) {
    database.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteUnselectedByTypeStatement.acquire();
    if (type == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, type);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteUnselectedByTypeStatement.release(_stmt);
    }
  }

  /**
   * Removes only rows stored with isSelected = 1. Null-flag rows stay.
   */
  @Override
  public void deleteSelected() {
    database.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteSelectedStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteSelectedStatement.release(_stmt);
    }
  }

  /**
   * Removes only rows stored with isSelected = 0. Null-flag rows stay.
   */
  @Override
  public void deleteUnselected() {
    database.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteUnselectedStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteUnselectedStatement.release(_stmt);
    }
  }

  @Override
  public void deleteByType(final int type) {
    database.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteByTypeStatement.acquire();
    // The int is always bound, so this path has no null case.
    _stmt.bindLong(1, type);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByTypeStatement.release(_stmt);
    }
  }

  /**
   * Only the SQL is prepared here. The cursor is opened inside call(), and an empty table yields
   * an empty list.
   */
  @Override
  public io.reactivex.Single<List<RetailerGroup>> getAll() {
    final String _sql = "SELECT * FROM RetailerGroup";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    return io.reactivex.Single.fromCallable(new Callable<List<RetailerGroup>>() {
      @Override
      public List<RetailerGroup> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false);
        try {
          // Indexes are looked up by column name once, before the loop. This means the column
          // order of "SELECT *" does not matter and rows skip the lookup.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfVisible = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfKeywords = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          final int _cursorIndexOfIsSelected = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final List<RetailerGroup> _result = new ArrayList<RetailerGroup>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RetailerGroup _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final boolean _tmpVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp != 0;
            final String[] _tmpKeywords;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfKeywords);
            _tmpKeywords = converters.stringToStringArray(_tmp_1);
            final Boolean _tmpIsSelected;
            final Integer _tmp_2;
            // Checking isNull first keeps the unset state. getInt alone would turn NULL into 0,
            // which would read as false.
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
            }
            if (_tmp_2 == null) {
              _tmpIsSelected = null;
            } else {
              _tmpIsSelected = _tmp_2 != 0;
            }
            _item = new RetailerGroup(_tmpId,_tmpType,_tmpTitle,_tmpDescription,_tmpVisible,_tmpKeywords,_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a converter throws on a row.
          _cursor.close();
        }
      }

      // The prepared statement is released only when the Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * type is bound now, when this method is called, not when the query runs. A null type matches no
   * rows.
   */
  @Override
  public io.reactivex.Single<List<RetailerGroup>> getByType(final String type) {
    final String _sql = "SELECT * FROM RetailerGroup WHERE type = ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    // A null argument binds NULL, and "type = NULL" never matches.
    if (type == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, type);
    }
    return io.reactivex.Single.fromCallable(new Callable<List<RetailerGroup>>() {
      @Override
      public List<RetailerGroup> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfVisible = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfKeywords = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          final int _cursorIndexOfIsSelected = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final List<RetailerGroup> _result = new ArrayList<RetailerGroup>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RetailerGroup _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final boolean _tmpVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp != 0;
            final String[] _tmpKeywords;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfKeywords);
            _tmpKeywords = converters.stringToStringArray(_tmp_1);
            final Boolean _tmpIsSelected;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
            }
            if (_tmp_2 == null) {
              _tmpIsSelected = null;
            } else {
              _tmpIsSelected = _tmp_2 != 0;
            }
            _item = new RetailerGroup(_tmpId,_tmpType,_tmpTitle,_tmpDescription,_tmpVisible,_tmpKeywords,_tmpIsSelected);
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

  /**
   * Only rows stored with exactly 1 are returned. Rows with a NULL flag appear in neither this
   * list nor getUnselected.
   */
  @Override
  public io.reactivex.Single<List<RetailerGroup>> getSelected() {
    final String _sql = "SELECT * FROM RetailerGroup WHERE isSelected = 1";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    return io.reactivex.Single.fromCallable(new Callable<List<RetailerGroup>>() {
      @Override
      public List<RetailerGroup> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfVisible = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfKeywords = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          final int _cursorIndexOfIsSelected = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final List<RetailerGroup> _result = new ArrayList<RetailerGroup>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RetailerGroup _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final boolean _tmpVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp != 0;
            final String[] _tmpKeywords;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfKeywords);
            _tmpKeywords = converters.stringToStringArray(_tmp_1);
            final Boolean _tmpIsSelected;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
            }
            if (_tmp_2 == null) {
              _tmpIsSelected = null;
            } else {
              _tmpIsSelected = _tmp_2 != 0;
            }
            _item = new RetailerGroup(_tmpId,_tmpType,_tmpTitle,_tmpDescription,_tmpVisible,_tmpKeywords,_tmpIsSelected);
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

  /**
   * Only rows stored with exactly 0 are returned. A NULL flag is not treated as unselected.
   */
  @Override
  public io.reactivex.Single<List<RetailerGroup>> getUnselected() {
    final String _sql = "SELECT * FROM RetailerGroup WHERE isSelected = 0";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    return io.reactivex.Single.fromCallable(new Callable<List<RetailerGroup>>() {
      @Override
      public List<RetailerGroup> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfVisible = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfKeywords = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          final int _cursorIndexOfIsSelected = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final List<RetailerGroup> _result = new ArrayList<RetailerGroup>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RetailerGroup _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final boolean _tmpVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp != 0;
            final String[] _tmpKeywords;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfKeywords);
            _tmpKeywords = converters.stringToStringArray(_tmp_1);
            final Boolean _tmpIsSelected;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
            }
            if (_tmp_2 == null) {
              _tmpIsSelected = null;
            } else {
              _tmpIsSelected = _tmp_2 != 0;
            }
            _item = new RetailerGroup(_tmpId,_tmpType,_tmpTitle,_tmpDescription,_tmpVisible,_tmpKeywords,_tmpIsSelected);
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
