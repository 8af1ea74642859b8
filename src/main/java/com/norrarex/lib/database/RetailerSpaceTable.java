/*
 * Persists RetailerSpace objects in the RetailerSpace SQLite table, and also writes each space's
 * ordering partners to OrderingPartnersTable inside the same transaction. The class extends the
 * raw DatabaseTable type, so items arrive as Object and are cast to RetailerSpace in insertAll and
 * in the toContentValues bridge. readRow parses the stored feature and menu-type text back into
 * enum lists. It then queries OrderingPartnersTable by the row's id, which matches the retailerId
 * under which insertAll stored the partners. A private constructor leaves the singleton instance
 * as the only entry point.
 */
package com.norrarex.lib.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.model.yoyo.EnabledFeature;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.RetailerSpaceExtKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class RetailerSpaceTable extends DatabaseTable {

    public static final RetailerSpaceTable instance = new RetailerSpaceTable();

    private RetailerSpaceTable() {
        super("RetailerSpace", RetailerSpaceColumns.instance.getAllColumns());
    }

    /**
     * Writes every space and its partners in one transaction. setTransactionSuccessful is reached
     * only after the whole loop, so any exception rolls back every item already written, including
     * a ClassCastException from a non-RetailerSpace item or a failure on a null list. The
     * exception is logged and the method returns normally either way. An empty list commits
     * nothing.
     */
    @Override
    public void insertAll(SQLiteDatabase db, Long parentId, List items) {
        db.beginTransaction();

        try {
            for (final Object o : items) {
                RetailerSpace rc = (RetailerSpace) o;
                // Each space is inserted with a null parent id; its row id comes from
                // getRetailerId through toContentValues.
                instance.insert(db, null, rc);
                if (rc.getOrderingPartners() != null) {
                    // Partners are stored with the retailer id as their parent, the same value
                    // readRow later binds to retailerId = ?. A space whose partner list is null
                    // gets no partner rows.
                    OrderingPartnersTable.INSTANCE.insertAll(db, (long) rc.getRetailerId(), rc.getOrderingPartners());
                }
            }

            // Reached only when every insert succeeded. Without this call, endTransaction discards
            // the whole batch.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.w("SQLite", e);
        } finally {
            // Runs on success and on failure, so the transaction opened above is always closed.
            db.endTransaction();
        }
    }

    /**
     * Bridge for the raw base signature. The cast selects the typed overload below and throws
     * ClassCastException for any other object.
     */
    @Override
    public ContentValues toContentValues(Object o, Long rowId) {
        return toContentValues((RetailerSpace) o, rowId);
    }

    @Override
    protected RetailerSpace readRow(Cursor cursor) {
        // Stored as ", "-separated enum names; unrecognised names become UNKNOWN
        String enabledFeatureString = SqliteUtilsKt.getString(cursor, RetailerSpaceColumns.instance.getEnabledFeaturesColumn().getName());
        List<EnabledFeature> enabledFeatureList;
        final EnabledFeature unknownFeature;
        unknownFeature = EnabledFeature.UNKNOWN;
        // Null or blank text gives an empty list, not a single UNKNOWN entry.
        if (enabledFeatureString == null || StringsKt.isBlank(enabledFeatureString)) {
            enabledFeatureList = CollectionsKt.emptyList();
        } else {
            enabledFeatureList = new ArrayList<>();
            // Splitting needs the exact two-character separator. Text joined by a bare comma stays
            // one token and maps to one UNKNOWN, and a trailing separator adds an empty token that
            // also becomes UNKNOWN.
            for (String featureString : StringsKt.split(enabledFeatureString, new String[]{", "}, false, 0)) {
                EnabledFeature value;
                try {
                    // Any token that is not an exact, case-sensitive constant name makes valueOf
                    // throw. The fallback keeps the rest of the row readable.
                    value = EnabledFeature.valueOf(featureString);
                } catch (Exception e) {
                    value = unknownFeature;
                }
                enabledFeatureList.add(value);
            }
        }

        String menuTypeString = SqliteUtilsKt.getString(cursor, RetailerSpaceColumns.instance.getSupportedMenuTypesColumn().getName());
        List<MenuType> menuTypeList;
        final MenuType unknownType;
        unknownType = MenuType.UNKNOWN;
        // Menu types follow the same rules: an empty list for null or blank text, and UNKNOWN for
        // each unmatched token.
        if (menuTypeString == null || StringsKt.isBlank(menuTypeString)) {
            menuTypeList = CollectionsKt.emptyList();
        } else {
            menuTypeList = new ArrayList<>();
            for (String menuString : StringsKt.split(menuTypeString, new String[]{", "}, false, 0)) {
                MenuType value;
                try {
                    value = MenuType.valueOf(menuString);
                } catch (Exception e) {
                    value = unknownType;
                }
                menuTypeList.add(value);
            }
        }

        // This default is kept when the cursor is empty, which also skips the partner query.
        List orderingPartnerList = CollectionsKt.emptyList();
        if (cursor.getCount() != 0) {
            // Opens a second query through the helper singleton's writable database for each row
            // read. It binds the row's id as text, for example id 7 becomes "7", and so returns
            // the partners insertAll stored under that retailer id.
            orderingPartnerList = OrderingPartnersTable.INSTANCE
                    .query(YoyoSQLiteOpenHelper.Companion.getInstance()
                            .getWritableDatabase(), "retailerId = ?", new String[]{String.valueOf(SqliteUtilsKt.getInt(cursor, "id"))}, null, null, new ArrayList<>());
        }

        // Flag columns read as true only when the stored integer is above zero, matching the 1 or
        // 0 written below. The second-to-last argument is always null, so that field does not
        // survive a round trip through this table.
        RetailerSpace rs = new RetailerSpace(SqliteUtilsKt.getInt(cursor, "id"),
                SqliteUtilsKt.getString(cursor, RetailerSpaceColumns.instance.getNameColumn().getName()),
                SqliteUtilsKt.getString(cursor, RetailerSpaceColumns.instance.getTypeColumn().getName()),
                SqliteUtilsKt.getString(cursor, RetailerSpaceColumns.instance.getSecondaryLogoImageColumn().getName()),
                SqliteUtilsKt.getString(cursor, RetailerSpaceColumns.instance.getBackgroundImageColumn().getName()),
                SqliteUtilsKt.getString(cursor, RetailerSpaceColumns.instance.getExtraLogoImageColumn().getName()),
                SqliteUtilsKt.getString(cursor, RetailerSpaceColumns.instance.getPrimaryColorColumn().getName()),
                SqliteUtilsKt.getString(cursor, RetailerSpaceColumns.instance.getCardToMobileImageColumn().getName()),
                enabledFeatureList,
                SqliteUtilsKt.getInt(cursor, RetailerSpaceColumns.instance.getHasStudentDealsColumn().getName()) > 0,
                SqliteUtilsKt.getInt(cursor, RetailerSpaceColumns.instance.getInvisibleColumn().getName()) > 0,
                SqliteUtilsKt.getInt(cursor, RetailerSpaceColumns.instance.getOrderingKeyColumn().getName()),
                menuTypeList,
                SqliteUtilsKt.getString(cursor, RetailerSpaceColumns.instance.getShopOnlineUrlColumn().getName()),
                null,
                orderingPartnerList);
        return rs;
    }

    /**
     * Typed conversion reached through the bridge above. The id column takes the retailer id,
     * which links the stored row to its partner rows.
     */
    protected ContentValues toContentValues(RetailerSpace retailerSpace, Long rowId) {
        ContentValues values = new ContentValues();
        values.put("id", retailerSpace.getRetailerId());
        values.put(RetailerSpaceColumns.instance.getNameColumn().getName(), retailerSpace.getName());
        values.put(RetailerSpaceColumns.instance.getTypeColumn().getName(), retailerSpace.getType());
        values.put(RetailerSpaceColumns.instance.getSecondaryLogoImageColumn().getName(), retailerSpace.getSecondaryLogoImage());
        values.put(RetailerSpaceColumns.instance.getBackgroundImageColumn().getName(), retailerSpace.getBackgroundImage());
        values.put(RetailerSpaceColumns.instance.getExtraLogoImageColumn().getName(), retailerSpace.getExtraLogoImage());
        values.put(RetailerSpaceColumns.instance.getPrimaryColorColumn().getName(), retailerSpace.getPrimaryColor());
        values.put(RetailerSpaceColumns.instance.getCardToMobileImageColumn().getName(), retailerSpace.getCardToMobileImage());
        // Written as the text RetailerSpaceExtKt produces. readRow recovers the enums only if that
        // text is exact constant names joined by ", ".
        values.put(RetailerSpaceColumns.instance.getEnabledFeaturesColumn().getName(), RetailerSpaceExtKt.getEnabledFeatures(retailerSpace));
        // Stored as 1 or 0 for readRow's greater-than-zero test.
        values.put(RetailerSpaceColumns.instance.getHasStudentDealsColumn().getName(), retailerSpace.getHasStudentDeals() ? 1 : 0);
        values.put(RetailerSpaceColumns.instance.getInvisibleColumn().getName(), retailerSpace.getInvisible() ? 1 : 0);
        values.put(RetailerSpaceColumns.instance.getOrderingKeyColumn().getName(), retailerSpace.getOrderingKey());
        values.put(RetailerSpaceColumns.instance.getSupportedMenuTypesColumn().getName(), RetailerSpaceExtKt.getMenuTypes(retailerSpace));
        // Ordering partners are not part of this row; insertAll writes them separately.
        values.put(RetailerSpaceColumns.instance.getShopOnlineUrlColumn().getName(), retailerSpace.getShopOnlineUrl());
        return values;
    }

    /**
     * One ColumnDef per stored field, created once in the static block and returned by the
     * getters. Reading, writing and the base constructor therefore share the same names and types.
     */
    private static final class RetailerSpaceColumns {

        public static final RetailerSpaceColumns instance = new RetailerSpaceColumns();

        private static final ColumnDef nameColumn;
        private static final ColumnDef typeColumn;
        private static final ColumnDef secondaryLogoImageColumn;
        private static final ColumnDef backgroundImageColumn;
        private static final ColumnDef extraLogoImageColumn;
        private static final ColumnDef primaryColorColumn;
        private static final ColumnDef cardToMobileImageColumn;
        private static final ColumnDef enabledFeaturesColumn;
        private static final ColumnDef hasStudentDealsColumn;
        private static final ColumnDef invisibleColumn;
        private static final ColumnDef orderingKeyColumn;
        private static final ColumnDef supportedMenuTypesColumn;
        private static final ColumnDef shopOnlineUrlColumn;

        private static final ColumnDef[] allColumns;

        static {
            nameColumn = new ColumnDef("name", "TEXT");
            typeColumn = new ColumnDef("type", "TEXT");
            secondaryLogoImageColumn = new ColumnDef("secondaryLogoImage", "TEXT");
            backgroundImageColumn = new ColumnDef("backgroundImage", "TEXT");
            extraLogoImageColumn = new ColumnDef("extraLogoImage", "TEXT");
            primaryColorColumn = new ColumnDef("primaryColor", "TEXT");
            cardToMobileImageColumn = new ColumnDef("cardToMobileImage", "TEXT");
            enabledFeaturesColumn = new ColumnDef("enabledFeatures", "TEXT");
            hasStudentDealsColumn = new ColumnDef("hasStudentDeals", "INT");
            invisibleColumn = new ColumnDef("invisible", "INT");
            orderingKeyColumn = new ColumnDef("orderingKey", "INT");
            supportedMenuTypesColumn = new ColumnDef("supportedMenuTypes", "TEXT");
            shopOnlineUrlColumn = new ColumnDef("shopOnlineUrl", "TEXT");

            // Passed to the base constructor as the table's columns. The id column is not listed
            // here; it is handled by its literal name.
            allColumns = new ColumnDef[]{
                    nameColumn,
                    typeColumn,
                    secondaryLogoImageColumn,
                    backgroundImageColumn,
                    extraLogoImageColumn,
                    primaryColorColumn,
                    cardToMobileImageColumn,
                    enabledFeaturesColumn,
                    hasStudentDealsColumn,
                    invisibleColumn,
                    orderingKeyColumn,
                    supportedMenuTypesColumn,
                    shopOnlineUrlColumn
            };
        }

        public final ColumnDef[] getAllColumns() {
            return allColumns;
        }

        public final ColumnDef getBackgroundImageColumn() {
            return backgroundImageColumn;
        }

        public final ColumnDef getCardToMobileImageColumn() {
            return cardToMobileImageColumn;
        }

        public final ColumnDef getEnabledFeaturesColumn() {
            return enabledFeaturesColumn;
        }

        public final ColumnDef getExtraLogoImageColumn() {
            return extraLogoImageColumn;
        }

        public final ColumnDef getHasStudentDealsColumn() {
            return hasStudentDealsColumn;
        }

        public final ColumnDef getInvisibleColumn() {
            return invisibleColumn;
        }

        public final ColumnDef getNameColumn() {
            return nameColumn;
        }

        public final ColumnDef getOrderingKeyColumn() {
            return orderingKeyColumn;
        }

        public final ColumnDef getPrimaryColorColumn() {
            return primaryColorColumn;
        }

        public final ColumnDef getSecondaryLogoImageColumn() {
            return secondaryLogoImageColumn;
        }

        public final ColumnDef getShopOnlineUrlColumn() {
            return shopOnlineUrlColumn;
        }

        public final ColumnDef getSupportedMenuTypesColumn() {
            return supportedMenuTypesColumn;
        }

        public final ColumnDef getTypeColumn() {
            return typeColumn;
        }
    }
}
