/*
 * Stores and loads StampCard rows in the StampCard table through Room's low-level adapters.
 * insertAll writes a whole list in one transaction through the INSERT OR REPLACE adapter. Its bind
 * step flattens each card into 24 columns: arrays and stamp items become strings through the
 * shared Converters instance, and booleans become 1 or 0. The two delete methods each acquire a
 * shared statement, run it inside a transaction and then release it. getAll returns an RxJava
 * Single that runs SELECT * on each subscription and rebuilds every card by reversing the same
 * conversions.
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

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.response.StampItem;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class StampCardDaoImpl implements StampCardDao {
  /**
   * Every adapter and shared statement below is created against this database, and every
   * transaction in this class is begun and ended on it.
   */
  private final RoomDatabase database;

  /**
   * Holds the INSERT OR REPLACE text and the bind logic that maps one StampCard onto its 24
   * placeholders. insertAll hands it the whole list.
   */
  private final EntityInsertionAdapter insertionAdapter;

  private final SharedSQLiteStatement deleteAllQuery;

  private final SharedSQLiteStatement deleteByRetailerQuery;

  /**
   * bind and getAll both use this one instance, so each to-string conversion on write goes through
   * the same object as its from-string reverse on read.
   */
  private final Converters converters = new Converters();

  /**
   * The constructor only sets up statement objects and their SQL text. Nothing runs against the
   * database until one of the DAO methods is called.
   */
  public StampCardDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<StampCard>(database) {
      @Override
      public String createQuery() {
        // This column order fixes the bind indexes 1 to 24 below. Adding, removing or moving CursorUtil
        // column means renumbering every bind and keeping exactly 24 placeholders. With OR
        // REPLACE, CursorUtil row that clashes on CursorUtil key or unique constraint replaces the stored row
        // instead of failing the statement.
        return "INSERT OR REPLACE INTO `StampCard`(`id`,`name`,`subtitle`,`description`,`details`,`retailerId`,`count`,`max`,`primaryColor`,`secondaryLogoImage`,`displayOutlets`,`campaignId`,`attributes`,`availableAllOutlets`,`brandName`,`brandColour`,`brandMessage`,`brandLogo`,`stamps`,`backgroundImage`,`verticalStampCardDarkText`,`verticalTitle`,`verticalSubtitle`,`iconImage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per card by insertionAdapter.insert. Each nullable reference field is tested
      // first and bound as SQL NULL when absent, because Android's bindString does not accept a
      // null value.
      @Override
      public void bind(SupportSQLiteStatement stmt, StampCard value) {
        // id, retailerId, count and max are bound with no null check, so these columns always get
        // CursorUtil value.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubtitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDetails());
        }
        stmt.bindLong(6, value.getRetailerId());
        stmt.bindLong(7, value.getCount());
        stmt.bindLong(8, value.getMax());
        if (value.getPrimaryColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPrimaryColor());
        }
        if (value.getSecondaryLogoImage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSecondaryLogoImage());
        }
        String _tmp;
        // The display outlet array is turned into one string by the converter. When the converter
        // returns null, the column is stored as NULL rather than passed to bindString.
        _tmp = converters.stringArrayToString(value.getDisplayOutletsArray());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        // campaignId is compared with null, so it is a reference type. It is unboxed into bindLong
        // only when present, because unboxing a null would throw.
        if (value.getCampaignId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getCampaignId());
        }
        String _tmp_1;
        _tmp_1 = converters.stringArrayToString(value.getAttributesArray());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        final int _tmp_2;
        // Booleans are stored as integers, 1 for true and 0 for false, and getAll reads them back
        // with a != 0 test.
        _tmp_2 = value.getAvailableAllOutlets() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        if (value.getBrandName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBrandName());
        }
        if (value.getBrandColour() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBrandColour());
        }
        if (value.getBrandMessage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBrandMessage());
        }
        if (value.getBrandLogo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBrandLogo());
        }
        String _tmp_3;
        // The whole stamps array goes into column 19 as one string. getAll turns it back into an
        // array with stringToStampItemArray.
        _tmp_3 = converters.stampItemArrayToString(value.getStamps());
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_3);
        }
        if (value.getBackgroundImage() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBackgroundImage());
        }
        final int _tmp_4;
        // Same 1 or 0 encoding as availableAllOutlets, here for column 21.
        _tmp_4 = value.getVerticalStampCardDarkText() ? 1 : 0;
        stmt.bindLong(21, _tmp_4);
        if (value.getVerticalTitle() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getVerticalTitle());
        }
        if (value.getVerticalSubtitle() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getVerticalSubtitle());
        }
        if (value.getIconImage() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getIconImage());
        }
      }
    };
    // Delete and update adapters are built but not kept.
    new EntityDeletionOrUpdateAdapter<StampCard>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `StampCard` WHERE `id` = ?";
      }
      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, StampCard entity) {
      	// Created but never kept or run, so it binds nothing.
      }
    };
    new EntityDeletionOrUpdateAdapter<StampCard>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `StampCard` SET `id` = ?,`name` = ?,`subtitle` = ?,`description` = ?,`details` = ?,`retailerId` = ?,`count` = ?,`max` = ?,`primaryColor` = ?,`secondaryLogoImage` = ?,`displayOutlets` = ?,`campaignId` = ?,`attributes` = ?,`availableAllOutlets` = ?,`brandName` = ?,`brandColour` = ?,`brandMessage` = ?,`brandLogo` = ?,`stamps` = ?,`backgroundImage` = ?,`verticalStampCardDarkText` = ?,`verticalTitle` = ?,`verticalSubtitle` = ?,`iconImage` = ? WHERE `id` = ?";
      }
      @Override
      protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, StampCard entity) {
      	// Created but never kept or run, so it binds nothing.
      }
    };
    // The DELETE has no WHERE clause and no placeholders, so deleteAll binds nothing before
    // running it and every row is removed.
    this.deleteAllQuery = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StampCard";
        return _query;
      }
    };
    // Its one placeholder is filled by deleteById before the statement runs.
    this.deleteByRetailerQuery = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StampCard WHERE retailerId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<StampCard> models) {
    // assertNotSuspendingTransaction() and beginTransaction() run before the try. endTransaction()
    // runs in finally whether or not the insert throws. setTransactionSuccessful() is reached only
    // after every row in models was bound and written.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(models);
      // If insert throws, this line is skipped and endTransaction rolls back, undoing any cards
      // already written in this call. An empty list writes nothing and commits an empty
      // transaction.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The shared compiled statement is acquired before the transaction starts. It is released in
    // finally after endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = this.deleteAllQuery.acquire();
    this.database.beginTransaction();
    try {
      // The returned count of deleted rows is discarded.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllQuery.release(_stmt);
    }
  }

  @Override
  public void deleteById(final long id) {
    this.database.assertNotSuspendingTransaction();
    // Follows the same order as deleteAll: acquire, bind, run in a transaction, then release in
    // finally. The id argument fills the statement's single placeholder.
    final SupportSQLiteStatement _stmt = this.deleteByRetailerQuery.acquire();
    _stmt.bindLong(1, id);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteByRetailerQuery.release(_stmt);
    }
  }

  @Override
  public io.reactivex.Single<List<StampCard>> getAll() {
    final String _sql = "SELECT * FROM StampCard";
    // The count is 0 because the SQL has no placeholders. This pooled query object is captured by
    // the callable and kept for as long as the Single lives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return io.reactivex.Single.fromCallable(new Callable<List<StampCard>>() {
      @Override
      public List<StampCard> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          // Column indexes are looked up by name once, before the loop, so the column order of
          // SELECT * does not matter. A missing column throws here instead of letting a field be
          // read from the wrong position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfRetailerId = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerId");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "max");
          final int _cursorIndexOfPrimaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryColor");
          final int _cursorIndexOfSecondaryLogoImage = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryLogoImage");
          final int _cursorIndexOfDisplayOutlets = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOutlets");
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final int _cursorIndexOfAvailableAllOutlets = CursorUtil.getColumnIndexOrThrow(_cursor, "availableAllOutlets");
          final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
          final int _cursorIndexOfBrandColour = CursorUtil.getColumnIndexOrThrow(_cursor, "brandColour");
          final int _cursorIndexOfBrandMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "brandMessage");
          final int _cursorIndexOfBrandLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "brandLogo");
          final int _cursorIndexOfStamps = CursorUtil.getColumnIndexOrThrow(_cursor, "stamps");
          final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImage");
          final int _cursorIndexOfVerticalStampCardDarkText = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalStampCardDarkText");
          final int _cursorIndexOfVerticalTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalTitle");
          final int _cursorIndexOfVerticalSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalSubtitle");
          final int _cursorIndexOfIconImage = CursorUtil.getColumnIndexOrThrow(_cursor, "iconImage");
          // The list is sized to the row count so it does not grow while filling. With no rows the
          // loop never runs and an empty list is returned, not null.
          final List<StampCard> _result = new ArrayList<StampCard>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StampCard _item;
            final long _tmpId;
            // id and retailerId are read as long and count and max as int, matching the bindLong
            // calls in bind.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpDetails;
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            final long _tmpRetailerId;
            _tmpRetailerId = _cursor.getLong(_cursorIndexOfRetailerId);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final int _tmpMax;
            _tmpMax = _cursor.getInt(_cursorIndexOfMax);
            final String _tmpPrimaryColor;
            _tmpPrimaryColor = _cursor.getString(_cursorIndexOfPrimaryColor);
            final String _tmpSecondaryLogoImage;
            _tmpSecondaryLogoImage = _cursor.getString(_cursorIndexOfSecondaryLogoImage);
            final String _tmpDisplayOutlets;
            _tmpDisplayOutlets = _cursor.getString(_cursorIndexOfDisplayOutlets);
            final String[] _tmpDisplayOutlets_1;
            String _tmp;
            _tmp = _tmpDisplayOutlets;
            // The raw column text is passed straight to the converter, including the null that
            // getString gives for a NULL column. What a missing outlet list becomes is therefore
            // decided by Converters.
            _tmpDisplayOutlets_1 = converters.stringToStringArray(_tmp);
            final Integer _tmpCampaignId;
            // getInt would give 0 for CursorUtil NULL column, so this check keeps CursorUtil missing campaign as
            // null.
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null;
            } else {
              _tmpCampaignId = _cursor.getInt(_cursorIndexOfCampaignId);
            }
            final String _tmpAttributes;
            _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
            final String[] _tmpAttributes_1;
            String _tmp_1;
            _tmp_1 = _tmpAttributes;
            _tmpAttributes_1 = converters.stringToStringArray(_tmp_1);
            final boolean _tmpAvailableAllOutlets;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAvailableAllOutlets);
            // Any nonzero value counts as true, not only the 1 that bind writes. For example, a
            // stored 2 reads back as true and a stored 0 as false.
            _tmpAvailableAllOutlets = _tmp_2 != 0;
            final String _tmpBrandName;
            _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
            final String _tmpBrandColour;
            _tmpBrandColour = _cursor.getString(_cursorIndexOfBrandColour);
            final String _tmpBrandMessage;
            _tmpBrandMessage = _cursor.getString(_cursorIndexOfBrandMessage);
            final String _tmpBrandLogo;
            _tmpBrandLogo = _cursor.getString(_cursorIndexOfBrandLogo);
            final StampItem[] _tmpStamps;
            final String _tmpStamps_1;
            _tmpStamps_1 = _cursor.getString(_cursorIndexOfStamps);
            // Reverses the stampItemArrayToString call in bind, rebuilding the array from the
            // single stored string.
            _tmpStamps = converters.stringToStampItemArray(_tmpStamps_1);
            final String _tmpBackgroundImage;
            _tmpBackgroundImage = _cursor.getString(_cursorIndexOfBackgroundImage);
            final boolean _tmpVerticalStampCardDarkText;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfVerticalStampCardDarkText);
            _tmpVerticalStampCardDarkText = _tmp_3 != 0;
            final String _tmpVerticalTitle;
            _tmpVerticalTitle = _cursor.getString(_cursorIndexOfVerticalTitle);
            final String _tmpVerticalSubtitle;
            _tmpVerticalSubtitle = _cursor.getString(_cursorIndexOfVerticalSubtitle);
            final String _tmpIconImage;
            _tmpIconImage = _cursor.getString(_cursorIndexOfIconImage);
            // The arguments follow the table's column order. Adding a column means a new
            // constructor argument here, a new index lookup above, a new placeholder in the INSERT
            // and a new bind index.
            _item = new StampCard(_tmpId,_tmpName,_tmpSubtitle,_tmpDescription,_tmpDetails,_tmpRetailerId,_tmpCount,_tmpMax,_tmpPrimaryColor,_tmpSecondaryLogoImage,_tmpDisplayOutlets_1,_tmpCampaignId,_tmpAttributes_1,_tmpAvailableAllOutlets,_tmpBrandName,_tmpBrandColour,_tmpBrandMessage,_tmpBrandLogo,_tmpStamps,_tmpBackgroundImage,_tmpVerticalStampCardDarkText,_tmpVerticalTitle,_tmpVerticalSubtitle,_tmpIconImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so CursorUtil converter that throws mid-row still releases it.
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
