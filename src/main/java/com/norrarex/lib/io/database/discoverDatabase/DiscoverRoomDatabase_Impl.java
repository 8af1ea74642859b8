/*
 * Supplies the concrete schema and wiring for DiscoverRoomDatabase. createOpenHelper hands Room a
 * delegate that creates the places and retailer tables, passes create and open events to
 * registered callbacks, and checks the live schema after a migration. clearAllTables empties both
 * tables, and the invalidation tracker watches both. Each DAO is built on its first request and
 * then reused for the life of this database object.
 */
package com.norrarex.lib.io.database.discoverDatabase;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class DiscoverRoomDatabase_Impl extends DiscoverRoomDatabase {
  /**
   * Volatile so that a DAO assigned inside the synchronized block is seen by threads that take the
   * unlocked fast path in placeDiscoverDao; the next field serves retailerDiscoverDao the same
   * way.
   */
  private volatile PlaceDiscoverDao _placeDiscoverDao;

  private volatile RetailerDiscoverDao _retailerDiscoverDao;

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // The first string after the delegate is the same identity hash literal that createAllTables
    // writes into room_master_table, so the two must change together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The primary key is the place text column, so rows are unique by their stored place JSON;
        // the DAO's INSERT OR REPLACE relies on this key to overwrite an existing row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `room_places_table` (`place` TEXT NOT NULL, `placePrediction` TEXT NOT NULL, `savedAtDate` INTEGER NOT NULL, `savedAt` INTEGER NOT NULL, PRIMARY KEY(`place`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `room_retailer_table` (`retailer` TEXT NOT NULL, `savedAtDate` INTEGER NOT NULL, `savedAt` INTEGER NOT NULL, PRIMARY KEY(`retailer`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at the fixed id, so running creation again rewrites
        // the hash instead of adding rows.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9accbef914f6f456acd9d375f4141690')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `room_places_table`");
        _db.execSQL("DROP TABLE IF EXISTS `room_retailer_table`");
      }

      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, hence the check; callbacks run in
        // list order.
        if (DiscoverRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DiscoverRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) DiscoverRoomDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker set up before user callbacks run, so
        // a callback that queries through this object finds it already open.
        DiscoverRoomDatabase_Impl.this.mDatabase = _db;
        DiscoverRoomDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (DiscoverRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DiscoverRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) DiscoverRoomDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Drops any FTS sync triggers before a migration runs.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Builds the expected table description and compares it with what TableInfo.read finds in
        // the file. The last Column argument is the primary-key position: 1 for place and 0 for
        // the rest. Any difference throws with both descriptions, for example after a migration
        // that left savedAt nullable.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsRoomPlacesTable = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsRoomPlacesTable.put("place", new androidx.room.util.TableInfo.Column("place", "TEXT", true, 1));
        _columnsRoomPlacesTable.put("placePrediction", new androidx.room.util.TableInfo.Column("placePrediction", "TEXT", true, 0));
        _columnsRoomPlacesTable.put("savedAtDate", new androidx.room.util.TableInfo.Column("savedAtDate", "INTEGER", true, 0));
        _columnsRoomPlacesTable.put("savedAt", new androidx.room.util.TableInfo.Column("savedAt", "INTEGER", true, 0));
        // Empty sets, because the expected schema has no foreign keys or indices.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysRoomPlacesTable = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesRoomPlacesTable = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoRoomPlacesTable = new androidx.room.util.TableInfo("room_places_table", _columnsRoomPlacesTable, _foreignKeysRoomPlacesTable, _indicesRoomPlacesTable);
        final androidx.room.util.TableInfo _existingRoomPlacesTable = androidx.room.util.TableInfo.read(_db, "room_places_table");
        if (! _infoRoomPlacesTable.equals(_existingRoomPlacesTable)) {
          throw new IllegalStateException("Migration didn't properly handle room_places_table(com.norrarex.lib.io.model.yoyo.PlaceDiscover).\n"
                  + " Expected:\n" + _infoRoomPlacesTable + "\n"
                  + " Found:\n" + _existingRoomPlacesTable);
        }
        // The same check for the retailer table, with three columns and retailer as the only key
        // column.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsRoomRetailerTable = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsRoomRetailerTable.put("retailer", new androidx.room.util.TableInfo.Column("retailer", "TEXT", true, 1));
        _columnsRoomRetailerTable.put("savedAtDate", new androidx.room.util.TableInfo.Column("savedAtDate", "INTEGER", true, 0));
        _columnsRoomRetailerTable.put("savedAt", new androidx.room.util.TableInfo.Column("savedAt", "INTEGER", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysRoomRetailerTable = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesRoomRetailerTable = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoRoomRetailerTable = new androidx.room.util.TableInfo("room_retailer_table", _columnsRoomRetailerTable, _foreignKeysRoomRetailerTable, _indicesRoomRetailerTable);
        final androidx.room.util.TableInfo _existingRoomRetailerTable = androidx.room.util.TableInfo.read(_db, "room_retailer_table");
        if (! _infoRoomRetailerTable.equals(_existingRoomRetailerTable)) {
          throw new IllegalStateException("Migration didn't properly handle room_retailer_table(com.norrarex.lib.io.model.yoyo.RetailerDiscover).\n"
                  + " Expected:\n" + _infoRoomRetailerTable + "\n"
                  + " Found:\n" + _existingRoomRetailerTable);
        }
      }
    }, "9accbef914f6f456acd9d375f4141690", "97cf2cc1cf8e4502e0ead4bc5e696f01");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfig.name(configuration.name);
    _sqliteConfig.callback(_openCallback);
    // The file name and the open callback go into the helper configuration, and the factory from
    // the Room builder creates the helper.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig.build());
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `room_places_table`");
      _db.execSQL("DELETE FROM `room_retailer_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These run in finally so they happen even when a delete throws; VACUUM is skipped while a
      // transaction is still open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The empty maps mean there are no FTS shadow tables or views; observers are told about writes
    // to either named table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "room_places_table","room_retailer_table");
  }

  @Override
  public PlaceDiscoverDao placeDiscoverDao() {
    if (_placeDiscoverDao != null) {
      return _placeDiscoverDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null create only one DAO.
        if(_placeDiscoverDao == null) {
          _placeDiscoverDao = new PlaceDiscoverDaoImpl(this);
        }
        return _placeDiscoverDao;
      }
    }
  }

  @Override
  public RetailerDiscoverDao retailerDiscoverDao() {
    if (_retailerDiscoverDao != null) {
      return _retailerDiscoverDao;
    } else {
      synchronized(this) {
        if(_retailerDiscoverDao == null) {
          _retailerDiscoverDao = new RetailerDiscoverDaoImpl(this);
        }
        return _retailerDiscoverDao;
      }
    }
  }
}
