/*
 * Stores claimed rewards in a ClaimedReward table with a numeric primary key, linking each row to
 * its season reward through a rewardId text column, and rebuilds them with their product code
 * groups. insertAllWithForeignKey writes each claimed reward under the given reward id, then
 * passes its product code groups to ProductCodeTable keyed by the claimed reward's numeric id.
 * readRow reverses this: for each row it queries ProductCodeTable by that same id as text before
 * building the ClaimedReward. The barcode travels through the column named type, and timestamps
 * are kept as INT values and read back as dates.
 */
package com.norrarex.lib.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.model.yoyo.ClaimedReward;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ClaimedRewardTable extends DatabaseTable<ClaimedReward> {

    /**
     * The single shared instance; the private constructor registers the table name and its fifteen
     * columns with DatabaseTable.
     */
    public static final ClaimedRewardTable instance = new ClaimedRewardTable();

    private ClaimedRewardTable() {
        super("ClaimedReward", ClaimedRewardColumns.INSTANCE.getAllColumns());
    }

    @Override
    protected String createTableSql(String tableName, ColumnDef[] columns) {
        // Only id is declared here; the fifteen entries of allColumns follow in order, ending with
        // rewardId TEXT, which the foreign key clause below refers to.
        String sql = "CREATE TABLE IF NOT EXISTS " + tableName + " (id INT PRIMARY KEY";

        for (ColumnDef column : columns) {
            sql += ", " + column.getName() + " " + column.getType();
        }

        sql += ", FOREIGN KEY (rewardId) REFERENCES SeasonReward(id)";

        sql += ")";

        return sql;
    }

    @Override
    public void insertAllWithForeignKey(SQLiteDatabase db, String parentId, List<? extends ClaimedReward> items) {
        // Each claimed reward and its product code groups are written in one transaction; an
        // exception is logged rather than thrown, and ending without setTransactionSuccessful
        // rolls back what this call inserted.
        db.beginTransaction();

        try {
            for (ClaimedReward claimedReward : items) {
                instance.insertWithForeignKey(db, parentId, claimedReward);
                // Product code groups take the claimed reward's int id, widened to long, as their
                // key; readRow looks them up with the same id as text, so 42 is stored as key 42
                // and queried as "42".
                ProductCodeTable.INSTANCE.insertAll(db, (long) claimedReward.getId(), claimedReward.getProductCodeGroups());
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.w("SQLite", e);
        } finally {
            db.endTransaction();
        }
    }

    @Override
    protected ClaimedReward readRow(Cursor cursor) {
        // Starts as null and is swapped for an empty list at the end, so the ClaimedReward always
        // receives a list, even when the cursor is empty or the query yields null.
        List productCodeGroups = null;

        // Queries the product code groups for this row's id on the helper's writable database.
        if (cursor.getCount() != 0) {
            // bit mask 24: the two null arguments take their default values
            productCodeGroups = DatabaseTable.query$default(ProductCodeTable.INSTANCE, YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase(), "claimedRewardId = ?",
                    new String[]{String.valueOf(SqliteUtilsKt.getInt(cursor, "id"))},
                    null, null, new ArrayList<>(), 24, null);
        }

        // Null text columns become empty strings here and below, so the ClaimedReward is never
        // given null for name, barcode or includeExclude.
        String name = SqliteUtilsKt.getString(cursor, ClaimedRewardColumns.INSTANCE.getNameColumn().getName());
        //noinspection ConstantConditions,SimplifiableIfStatement
        if (name == null) {
            name = "";
        }

        // The barcode is read from the type column, which is where toContentValuesWithParentId
        // writes it.
        String barcode = SqliteUtilsKt.getString(cursor, ClaimedRewardColumns.INSTANCE.getTypeColumn().getName());
        //noinspection ConstantConditions,SimplifiableIfStatement
        if (barcode == null) {
            barcode = "";
        }

        String includeExclude = SqliteUtilsKt.getString(cursor, ClaimedRewardColumns.INSTANCE.getIncludeExcludeColumn().getName());
        //noinspection ConstantConditions,SimplifiableIfStatement
        if (includeExclude == null) {
            includeExclude = "";
        }

        // Arguments follow the ClaimedReward constructor order rather than the column order: id,
        // name, userId, barcode, templatedId, the five timestamps as dates, maximumRedemptions,
        // the three REAL amounts, includeExclude, and the product code groups.
        return new ClaimedReward(
                SqliteUtilsKt.getInt(cursor, "id"),
                name,
                SqliteUtilsKt.getInt(cursor, ClaimedRewardColumns.INSTANCE.getUserIdColumn().getName()),
                barcode,
                SqliteUtilsKt.getInt(cursor, ClaimedRewardColumns.INSTANCE.getTemplatedIdColumn().getName()),
                SqliteUtilsKt.getDate(cursor, ClaimedRewardColumns.INSTANCE.getCreatedAtColumn().getName()),
                SqliteUtilsKt.getDate(cursor, ClaimedRewardColumns.INSTANCE.getUpdatedAtColumn().getName()),
                SqliteUtilsKt.getDate(cursor, ClaimedRewardColumns.INSTANCE.getRedeemedAtColumn().getName()),
                SqliteUtilsKt.getDate(cursor, ClaimedRewardColumns.INSTANCE.getStartsAtColumn().getName()),
                SqliteUtilsKt.getDate(cursor, ClaimedRewardColumns.INSTANCE.getExpiresAtColumn().getName()),
                SqliteUtilsKt.getInt(cursor, ClaimedRewardColumns.INSTANCE.getMaximumRedemptionsColumn().getName()),
                SqliteUtilsKt.getDouble(cursor, ClaimedRewardColumns.INSTANCE.getDiscountColumn().getName()),
                SqliteUtilsKt.getDouble(cursor, ClaimedRewardColumns.INSTANCE.getFixedPriceColumn().getName()),
                SqliteUtilsKt.getDouble(cursor, ClaimedRewardColumns.INSTANCE.getFixedAmountColumn().getName()),
                includeExclude,
                productCodeGroups == null ? CollectionsKt.emptyList() : productCodeGroups
        );
    }

    @Override
    protected ContentValues toContentValues(ClaimedReward claimedReward, Long aLong) {
        ContentValues contentValues = new ContentValues();

        return contentValues;
    }

    /**
     * All column values for a row come from here, and rewardId is stored as text. id is written
     * explicitly because an INT PRIMARY KEY column is not a rowid alias, so SQLite would not fill
     * it in.
     */
    @Override
    protected ContentValues toContentValuesWithParentId(ClaimedReward claimedReward, String rewardId) {
        ContentValues contentValues = new ContentValues();

        contentValues.put("id", claimedReward.getId());
        contentValues.put(ClaimedRewardColumns.INSTANCE.getNameColumn().getName(), claimedReward.getName());
        contentValues.put(ClaimedRewardColumns.INSTANCE.getUserIdColumn().getName(), claimedReward.getUserId());
        // The barcode goes into the type column, matching the read in readRow.
        contentValues.put(ClaimedRewardColumns.INSTANCE.getTypeColumn().getName(), claimedReward.getBarcode());
        contentValues.put(ClaimedRewardColumns.INSTANCE.getTemplatedIdColumn().getName(), claimedReward.getTemplatedId());
        // Timestamps are stored as long values in INT columns; readRow turns them back into dates
        // with getDate.
        contentValues.put(ClaimedRewardColumns.INSTANCE.getCreatedAtColumn().getName(), claimedReward.getCreatedAtLong());
        contentValues.put(ClaimedRewardColumns.INSTANCE.getUpdatedAtColumn().getName(), claimedReward.getUpdateAtLong());
        contentValues.put(ClaimedRewardColumns.INSTANCE.getRedeemedAtColumn().getName(), claimedReward.getRedeemedAtLong());
        contentValues.put(ClaimedRewardColumns.INSTANCE.getStartsAtColumn().getName(), claimedReward.getStartsAtLong());
        contentValues.put(ClaimedRewardColumns.INSTANCE.getExpiresAtColumn().getName(), claimedReward.getExpiresAtLong());
        contentValues.put(ClaimedRewardColumns.INSTANCE.getMaximumRedemptionsColumn().getName(), claimedReward.getMaximumRedemptions());
        contentValues.put(ClaimedRewardColumns.INSTANCE.getDiscountColumn().getName(), claimedReward.getDiscount());
        contentValues.put(ClaimedRewardColumns.INSTANCE.getFixedPriceColumn().getName(), claimedReward.getFixedPrice());
        contentValues.put(ClaimedRewardColumns.INSTANCE.getFixedAmountColumn().getName(), claimedReward.getFixedAmount());
        contentValues.put(ClaimedRewardColumns.INSTANCE.getIncludeExcludeColumn().getName(), claimedReward.getIncludeExclude());

        // rewardId is the parent passed to insertAllWithForeignKey and fills the column that the
        // foreign key clause points at SeasonReward(id).
        contentValues.put(ClaimedRewardColumns.INSTANCE.getRewardIdColumn().getName(), rewardId);

        return contentValues;
    }

    /**
     * Column definitions; the order of allColumns is the column order in the CREATE TABLE
     * statement, and id is absent because createTableSql adds it.
     */
    private static final class ClaimedRewardColumns {
        private static final ClaimedRewardColumns INSTANCE = new ClaimedRewardColumns();

        private final static ColumnDef nameColumn = new ColumnDef("name", "TEXT");
        private final static ColumnDef userIdColumn = new ColumnDef("userId", "INT");
        private final static ColumnDef typeColumn = new ColumnDef("type", "TEXT");
        private final static ColumnDef templatedIdColumn = new ColumnDef("templatedId", "INT");
        private final static ColumnDef createdAtColumn = new ColumnDef("createdAt", "INT");
        private final static ColumnDef updatedAtColumn = new ColumnDef("updatedAt", "INT");
        private final static ColumnDef redeemedAtColumn = new ColumnDef("redeemedAt", "INT");
        private final static ColumnDef startsAtColumn = new ColumnDef("startsAt", "INT");
        private final static ColumnDef expiresAtColumn = new ColumnDef("expiresAt", "INT");
        private final static ColumnDef maximumRedemptionsColumn = new ColumnDef("maximumRedemptions", "INT");
        /**
         * Discount, fixedPrice and fixedAmount are REAL columns and are read back with getDouble.
         */
        private final static ColumnDef discountColumn = new ColumnDef("discount", "REAL");
        private final static ColumnDef fixedPriceColumn = new ColumnDef("fixedPrice", "REAL");
        private final static ColumnDef fixedAmountColumn = new ColumnDef("fixedAmount", "REAL");
        private final static ColumnDef includeExcludeColumn = new ColumnDef("includeExclude", "TEXT");

        /**
         * Listed last in allColumns; createTableSql's foreign key clause needs this column to
         * exist.
         */
        private final static ColumnDef rewardIdColumn = new ColumnDef("rewardId", "TEXT");

        private final static ColumnDef[] allColumns = new ColumnDef[]{
                nameColumn,
                userIdColumn,
                typeColumn,
                templatedIdColumn,
                createdAtColumn,
                updatedAtColumn,
                redeemedAtColumn,
                startsAtColumn,
                expiresAtColumn,
                maximumRedemptionsColumn,
                discountColumn,
                fixedPriceColumn,
                fixedAmountColumn,
                includeExcludeColumn,
                rewardIdColumn
        };

        ColumnDef[] getAllColumns() {
            return allColumns;
        }

        ColumnDef getNameColumn() {
            return nameColumn;
        }

        ColumnDef getUserIdColumn() {
            return userIdColumn;
        }

        ColumnDef getTypeColumn() {
            return typeColumn;
        }

        ColumnDef getTemplatedIdColumn() {
            return templatedIdColumn;
        }

        ColumnDef getCreatedAtColumn() {
            return createdAtColumn;
        }

        ColumnDef getUpdatedAtColumn() {
            return updatedAtColumn;
        }

        ColumnDef getRedeemedAtColumn() {
            return redeemedAtColumn;
        }

        ColumnDef getStartsAtColumn() {
            return startsAtColumn;
        }

        ColumnDef getExpiresAtColumn() {
            return expiresAtColumn;
        }

        ColumnDef getMaximumRedemptionsColumn() {
            return maximumRedemptionsColumn;
        }

        ColumnDef getDiscountColumn() {
            return discountColumn;
        }

        ColumnDef getFixedPriceColumn() {
            return fixedPriceColumn;
        }

        ColumnDef getFixedAmountColumn() {
            return fixedAmountColumn;
        }

        ColumnDef getIncludeExcludeColumn() {
            return includeExcludeColumn;
        }

        ColumnDef getRewardIdColumn() {
            return rewardIdColumn;
        }
    }
}
