/*
 * Implements DiscountDao on Room. On write, each Discount field is bound to a numbered SQL
 * placeholder; on read, each column is fetched by name. Dates pass through Converters as epoch
 * milliseconds, String and Integer arrays as Gson JSON text, and the boolean as 1 or 0. The write
 * and read paths must apply the same conversion column for column. The insert and the two deletes
 * run on the caller's thread inside a transaction, while getDiscounts runs its SELECT only when
 * the returned Single is subscribed.
 */
package com.norrarex.lib.io.database.roomDatabase;

import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.Discount;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps Discount objects to and from the 21-column Discount table. Every write brackets its
 * statement with beginTransaction() and setTransactionSuccessful(), with endTransaction() in
 * finally, so endTransaction() runs whether the write succeeds or throws.
 */
@SuppressWarnings("unchecked")
public final class DiscountDao_Impl implements DiscountDao {
    /**
     * Database that every statement and transaction here runs against; the same instance is handed
     * to each adapter and shared statement.
     */
    private final androidx.room.RoomDatabase database;

    /**
     * Holds the INSERT OR REPLACE text and fills it once per entity through bind() below.
     */
    private final androidx.room.EntityInsertionAdapter insertionAdapter;

    /**
     * Shared DELETE of every row, used only by clearDiscounts.
     */
    private final androidx.room.SharedSQLiteStatement deleteAllStatement;

    /**
     * Shared DELETE with one placeholder for the retailer ID, used only by
     * deleteDiscountsByRetailer.
     */
    private final androidx.room.SharedSQLiteStatement deleteByRetailerStatement;

    /**
     * Converters has no fields, so bind() and getDiscounts() can both use this one instance.
     */
    private final Converters converters = new Converters();

    /**
     * Builds the adapters and shared statements; none of them runs SQL here, they hold query text
     * until first use.
     */
    public DiscountDao_Impl(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<Discount>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE: a row that clashes with an existing one on a uniqueness
                // constraint replaces it instead of failing. This column order fixes the
                // placeholder numbers 1 to 21 used in bind() below.
                return "INSERT OR REPLACE INTO `Discount`(`id`,`name`,`subtitle`,`retailerId`,`description`,`startDate`,`endDate`,`displayOutlets`,`secondaryLogoImage`,`secondaryAssetUrl`,`primaryColor`,`campaignId`,`attributesArray`,`availableAllOutlets`,`brandName`,`brandColour`,`brandMessage`,`brandLogo`,`dailyStartTime`,`dailyEndTime`,`validWeekdays`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Discount entity) {
                // The id is bound as a plain long with no null branch, so every Discount row
                // carries an id value.
                statement.bindLong(1, entity.getId());
                // Nullable String fields all follow this pattern: bindNull when the getter returns
                // null, bindString otherwise, so the column gets SQL NULL.
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getSubtitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getSubtitle());
                }
                // retailerId is an int widened to long; getDiscounts reads it back with getInt,
                // and deleteDiscountsByRetailer matches on this column.
                statement.bindLong(4, entity.getRetailerId());
                if (entity.getDescription() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getDescription());
                }
                // Dates become epoch milliseconds through the converter, and a null date becomes
                // SQL NULL; for example a start 86400000 ms after the epoch is stored as 86400000.
                final Long _tmp;
                _tmp = converters.dateToTimestamp(entity.getStartDate());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp);
                }
                final Long _tmp_2;
                _tmp_2 = converters.dateToTimestamp(entity.getEndDate());
                if (_tmp_2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp_2);
                }
                // The displayOutlets column holds the String array as Gson JSON text; an array of
                // a and b is stored as ["a","b"].
                final String _tmp_3;
                _tmp_3 = converters.stringArrayToString(entity.getDisplayOutletsArray());
                if (_tmp_3 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_3);
                }
                if (entity.getSecondaryLogoImage() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getSecondaryLogoImage());
                }
                if (entity.getSecondaryAssetUrl() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getSecondaryAssetUrl());
                }
                if (entity.getPrimaryColor() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getPrimaryColor());
                }
                // campaignId is a nullable Integer; it is unboxed for bindLong only after the null
                // check, which keeps a null from throwing NullPointerException.
                if (entity.getCampaignId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getCampaignId());
                }
                final String _tmp_4;
                // attributesArray uses the same JSON encoding as displayOutlets and is decoded
                // with the same converter on read.
                _tmp_4 = converters.stringArrayToString(entity.getAttributesArray());
                if (_tmp_4 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _tmp_4);
                }
                final int _tmp_5;
                // The boolean is stored as 1 for true and 0 for false; the read side treats any
                // non-zero value as true.
                _tmp_5 = entity.getAvailableAllOutlets() ? 1 : 0;
                statement.bindLong(14, _tmp_5);
                if (entity.getBrandName() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getBrandName());
                }
                if (entity.getBrandColour() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getBrandColour());
                }
                if (entity.getBrandMessage() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getBrandMessage());
                }
                if (entity.getBrandLogo() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getBrandLogo());
                }
                if (entity.getDailyStartTime() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getDailyStartTime());
                }
                if (entity.getDailyEndTime() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getDailyEndTime());
                }
                final String _tmp_6;
                // validWeekdays stores the Integer array as JSON text; an array holding 1 and 5
                // becomes [1,5].
                _tmp_6 = converters.integerArrayToString(entity.getValidWeekdaysArray());
                if (_tmp_6 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, _tmp_6);
                }
            }
        };
        // The deletion and update adapters are created but never kept.
        new androidx.room.EntityDeletionOrUpdateAdapter<Discount>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Discount` WHERE `id` = ?";
            }
            @Override
            protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Discount entity) {
                // Created but never kept or run, so it binds nothing.
            }
        };
        new androidx.room.EntityDeletionOrUpdateAdapter<Discount>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Discount` SET `id` = ?,`name` = ?,`subtitle` = ?,`retailerId` = ?,`description` = ?,`startDate` = ?,`endDate` = ?,`displayOutlets` = ?,`secondaryLogoImage` = ?,`secondaryAssetUrl` = ?,`primaryColor` = ?,`campaignId` = ?,`attributesArray` = ?,`availableAllOutlets` = ?,`brandName` = ?,`brandColour` = ?,`brandMessage` = ?,`brandLogo` = ?,`dailyStartTime` = ?,`dailyEndTime` = ?,`validWeekdays` = ? WHERE `id` = ?";
            }
            @Override
            protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Discount entity) {
                // Created but never kept or run, so it binds nothing.
            }
        };
        // Kept and reused. Each use pairs acquire() with release(), placing release() in finally so
        // it runs even if execution throws.
        this.deleteAllStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Discount";
            }
        };
        this.deleteByRetailerStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Discount WHERE retailerId = ?";
            }
        };
    }

    /**
     * Rows go in list order, so when two entries clash on a unique key, the later one remains. If
     * any insert throws, endTransaction() runs without setTransactionSuccessful() and rolls back
     * every row of this call. An empty list commits with no change.
     */
    @Override
    public void insertDiscounts(final List<Discount> discounts) {
        // setTransactionSuccessful() is reached only after every row in the list has gone through
        // insert(discounts). endTransaction() in finally always runs.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // insert(discounts) binds and executes the insert once per list element, using bind()
            // above.
            this.insertionAdapter.insert(discounts);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes every Discount row in one transaction; on an empty table the delete affects zero
     * rows and still commits. The count returned by executeUpdateDelete() is dropped.
     */
    @Override
    public void clearDiscounts() {
        this.database.assertNotSuspendingTransaction();
        // acquire() is called before the try block, so if it throws, neither endTransaction() nor
        // release() runs.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Removes only rows whose retailerId equals retailerID; with no match it deletes nothing and
     * still commits, and rows of other retailers are untouched.
     */
    @Override
    public void deleteDiscountsByRetailer(final int retailerID) {
        this.database.assertNotSuspendingTransaction();
        // Placeholder 1 is rebound on every call, so a value left in the shared statement by an
        // earlier call never applies.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteByRetailerStatement.acquire();
        // Placeholder 1 receives retailerID before beginTransaction() is called.
        _stmt.bindLong(1, retailerID);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByRetailerStatement.release(_stmt);
        }
    }

    /**
     * The query object is built when this method is called, but the SELECT runs only when the
     * Single is subscribed. It runs again on each subscription, on whatever thread subscribes. An
     * empty table yields an empty list, not an error.
     */
    @Override
    public io.reactivex.Single<List<Discount>> getDiscounts() {
        final String _sql = "SELECT * FROM Discount";
        // The 0 is the number of bind arguments, since this SQL has no placeholders.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        return io.reactivex.Single.fromCallable(new Callable<List<Discount>>() {
            @Override
            public List<Discount> call() throws Exception {
                // Runs the SELECT for this subscription; the finally below closes the cursor
                // whether mapping succeeds or throws.
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false);
                try {
                    // Column indexes are looked up by name once, before the loop, so a missing
                    // column throws here before any row is mapped.
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSubtitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
                    final int _cursorIndexOfRetailerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "retailerId");
                    final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfStartDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                    final int _cursorIndexOfEndDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                    final int _cursorIndexOfDisplayOutlets = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "displayOutlets");
                    final int _cursorIndexOfSecondaryLogoImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryLogoImage");
                    final int _cursorIndexOfSecondaryAssetUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAssetUrl");
                    final int _cursorIndexOfPrimaryColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "primaryColor");
                    final int _cursorIndexOfCampaignId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
                    final int _cursorIndexOfAttributesArray = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attributesArray");
                    final int _cursorIndexOfAvailableAllOutlets = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "availableAllOutlets");
                    final int _cursorIndexOfBrandName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
                    final int _cursorIndexOfBrandColour = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "brandColour");
                    final int _cursorIndexOfBrandMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "brandMessage");
                    final int _cursorIndexOfBrandLogo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "brandLogo");
                    final int _cursorIndexOfDailyStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dailyStartTime");
                    final int _cursorIndexOfDailyEndTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dailyEndTime");
                    final int _cursorIndexOfValidWeekdays = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "validWeekdays");
                    // getCount() presizes the list to the number of returned rows.
                    final List<Discount> _result = new ArrayList<Discount>(_cursor.getCount());
                    // Each row becomes one Discount, added in cursor order; the SELECT has no
                    // ORDER BY, so the order is whatever SQLite returns.
                    while (_cursor.moveToNext()) {
                        final Discount _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpSubtitle;
                        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                        final int _tmpRetailerId;
                        _tmpRetailerId = _cursor.getInt(_cursorIndexOfRetailerId);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final Long _tmp;
                        // getLong returns a primitive and cannot yield null, so isNull is checked
                        // first to turn a NULL date into a null Date.
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfStartDate);
                        }
                        final Date _tmpStartDate;
                        _tmpStartDate = converters.timestampToDate(_tmp);
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfEndDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfEndDate);
                        }
                        final Date _tmpEndDate;
                        _tmpEndDate = converters.timestampToDate(_tmp_2);
                        final String[] _tmpDisplayOutletsArray;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfDisplayOutlets);
                        // Gson returns null for a null string, so a NULL column becomes a null
                        // array; otherwise the JSON text written by bind() is parsed back.
                        _tmpDisplayOutletsArray = converters.stringToStringArray(_tmp_3);
                        final String _tmpSecondaryLogoImage;
                        _tmpSecondaryLogoImage = _cursor.getString(_cursorIndexOfSecondaryLogoImage);
                        final String _tmpSecondaryAssetUrl;
                        _tmpSecondaryAssetUrl = _cursor.getString(_cursorIndexOfSecondaryAssetUrl);
                        final String _tmpPrimaryColor;
                        _tmpPrimaryColor = _cursor.getString(_cursorIndexOfPrimaryColor);
                        final Integer _tmpCampaignId;
                        // Same null check as the dates, so a NULL campaignId comes back as null
                        // instead of a number.
                        if (_cursor.isNull(_cursorIndexOfCampaignId)) {
                            _tmpCampaignId = null;
                        } else {
                            _tmpCampaignId = _cursor.getInt(_cursorIndexOfCampaignId);
                        }
                        final String[] _tmpAttributesArray;
                        final String _tmp_4;
                        _tmp_4 = _cursor.getString(_cursorIndexOfAttributesArray);
                        _tmpAttributesArray = converters.stringToStringArray(_tmp_4);
                        final boolean _tmpAvailableAllOutlets;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfAvailableAllOutlets);
                        // Any non-zero value reads as true, for example 1 or 2, while 0 reads as
                        // false.
                        _tmpAvailableAllOutlets = _tmp_5 != 0;
                        final String _tmpBrandName;
                        _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
                        final String _tmpBrandColour;
                        _tmpBrandColour = _cursor.getString(_cursorIndexOfBrandColour);
                        final String _tmpBrandMessage;
                        _tmpBrandMessage = _cursor.getString(_cursorIndexOfBrandMessage);
                        final String _tmpBrandLogo;
                        _tmpBrandLogo = _cursor.getString(_cursorIndexOfBrandLogo);
                        final String _tmpDailyStartTime;
                        _tmpDailyStartTime = _cursor.getString(_cursorIndexOfDailyStartTime);
                        final String _tmpDailyEndTime;
                        _tmpDailyEndTime = _cursor.getString(_cursorIndexOfDailyEndTime);
                        final Integer[] _tmpValidWeekdaysArray;
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfValidWeekdays);
                        // Parses the JSON written by bind() back, so the text [1,5] becomes an
                        // Integer array holding 1 and 5.
                        _tmpValidWeekdaysArray = converters.stringToIntegerArray(_tmp_6);
                        // The 21 values are passed in the table's column order; adding or moving a
                        // column means changing the INSERT text, bind(), the index lookups and
                        // this call together.
                        _item = new Discount(_tmpId, _tmpName, _tmpSubtitle, _tmpRetailerId, _tmpDescription, _tmpStartDate, _tmpEndDate, _tmpDisplayOutletsArray, _tmpSecondaryLogoImage, _tmpSecondaryAssetUrl, _tmpPrimaryColor, _tmpCampaignId, _tmpAttributesArray, _tmpAvailableAllOutlets, _tmpBrandName, _tmpBrandColour, _tmpBrandMessage, _tmpBrandLogo, _tmpDailyStartTime, _tmpDailyEndTime, _tmpValidWeekdaysArray);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs on every path, including a throw from a converter or from the Discount
                    // constructor.
                    _cursor.close();
                }
            }

            // The pooled query object goes back to the pool only when this callable is garbage
            // collected, not after each run, so it stays held while the Single is reachable.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
