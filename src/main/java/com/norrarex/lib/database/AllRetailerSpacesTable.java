/*
 * Maps RetailerSpace objects to and from rows of the AllRetailerSpaces SQLite table through the
 * generic DatabaseTable base, reached through one shared singleton. toContentValues flattens a
 * space into column values, storing booleans as 1 or 0 and the feature and menu-type lists as text
 * built by RetailerSpaceExtKt. readRow reverses this and parses that text back into enum lists.
 * Ordering partners are not kept in this table's row: readRow loads them from
 * OrderingPartnersTable with a second query keyed by the row's id. The nested column holder
 * supplies the names and types that both directions use.
 */
package com.norrarex.lib.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.EnabledFeature;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.RetailerSpaceExtKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * DatabaseTable subclass fixed to RetailerSpace, so readRow and toContentValues work on the typed
 * model without casts.
 */
public final class AllRetailerSpacesTable extends DatabaseTable<RetailerSpace> {

    /**
     * The constructor is private, so every caller uses this one instance.
     */
    public static final AllRetailerSpacesTable instance = new AllRetailerSpacesTable();

    private AllRetailerSpacesTable() {
        // The column list comes from the nested holder. The id column is not in it; readRow and
        // toContentValues both reach id by the literal name "id".
        super("AllRetailerSpaces", AllRetailerSpacesColumns.instance.getAllColumns());
    }

    @Override
    protected RetailerSpace readRow(Cursor cursor) {
        // Stored as ", "-separated enum names; unrecognised names become UNKNOWN
        String enabledFeatureString = SqliteUtilsKt.getString(cursor, AllRetailerSpacesColumns.instance.getEnabledFeaturesColumn().getName());
        List<EnabledFeature> enabledFeatureList;
        final EnabledFeature unknownFeature;
        unknownFeature = EnabledFeature.UNKNOWN;
        // A null or whitespace-only value gives an empty list, not a list holding one UNKNOWN, so
        // an empty stored value reads back as no features.
        if (enabledFeatureString == null || StringsKt.isBlank(enabledFeatureString)) {
            enabledFeatureList = CollectionsKt.emptyList();
        } else {
            enabledFeatureList = new ArrayList<>();
            // The separator must be exactly comma plus space. Two valid names joined by a bare
            // comma stay one token, and valueOf turns that token into a single UNKNOWN. A trailing
            // ", " leaves an empty last token, which also becomes UNKNOWN.
            for (String featureString : StringsKt.split(enabledFeatureString, new String[]{", "}, false, 0)) {
                EnabledFeature value;
                try {
                    // valueOf throws for any text that is not an exact, case-sensitive constant
                    // name, so one bad token costs only that entry and the row still loads.
                    value = EnabledFeature.valueOf(featureString);
                } catch (Exception e) {
                    value = unknownFeature;
                }
                enabledFeatureList.add(value);
            }
        }

        String menuTypeString = SqliteUtilsKt.getString(cursor, AllRetailerSpacesColumns.instance.getSupportedMenuTypesColumn().getName());
        List<MenuType> menuTypeList;
        final MenuType unknownType;
        unknownType = MenuType.UNKNOWN;
        // Menu types follow the same null-or-blank rule as the features: nothing stored gives an
        // empty list.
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

        // This default is used when the cursor has no rows, and the partner sub-query is then
        // skipped.
        List orderingPartnerList = CollectionsKt.emptyList();
        if (cursor.getCount() != 0) {
            // This runs a separate query on the helper's writable database for each row read. The
            // current row's id is bound as text, for example id 42 binds "42" to retailerId = ?.
            orderingPartnerList = OrderingPartnersTable.INSTANCE
                    .query(YoyoSQLiteOpenHelper.Companion.getInstance()
                            .getWritableDatabase(), "retailerId = ?", new String[]{String.valueOf(SqliteUtilsKt.getInt(cursor, "id"))}, null, null, new ArrayList<>());
        }

        // Arguments are positional and must follow the RetailerSpace constructor order. The INT
        // flags read as true only when the stored value is above zero, so 1 gives true and 0 gives
        // false. The second-to-last argument is always null, so that field is never restored from
        // this table.
        RetailerSpace rs = new RetailerSpace(SqliteUtilsKt.getInt(cursor, "id"),
                SqliteUtilsKt.getString(cursor, AllRetailerSpacesColumns.instance.getNameColumn().getName()),
                SqliteUtilsKt.getString(cursor, AllRetailerSpacesColumns.instance.getTypeColumn().getName()),
                SqliteUtilsKt.getString(cursor, AllRetailerSpacesColumns.instance.getSecondaryLogoImageColumn().getName()),
                SqliteUtilsKt.getString(cursor, AllRetailerSpacesColumns.instance.getBackgroundImageColumn().getName()),
                SqliteUtilsKt.getString(cursor, AllRetailerSpacesColumns.instance.getExtraLogoImageColumn().getName()),
                SqliteUtilsKt.getString(cursor, AllRetailerSpacesColumns.instance.getPrimaryColorColumn().getName()),
                SqliteUtilsKt.getString(cursor, AllRetailerSpacesColumns.instance.getCardToMobileImageColumn().getName()),
                enabledFeatureList,
                SqliteUtilsKt.getInt(cursor, AllRetailerSpacesColumns.instance.getHasStudentDealsColumn().getName()) > 0,
                SqliteUtilsKt.getInt(cursor, AllRetailerSpacesColumns.instance.getInvisibleColumn().getName()) > 0,
                SqliteUtilsKt.getInt(cursor, AllRetailerSpacesColumns.instance.getOrderingKeyColumn().getName()),
                menuTypeList,
                SqliteUtilsKt.getString(cursor, AllRetailerSpacesColumns.instance.getShopOnlineUrlColumn().getName()),
                null,
                orderingPartnerList);
        return rs;
    }

    @Override
    protected ContentValues toContentValues(RetailerSpace retailerSpace, Long rowId) {
        ContentValues values = new ContentValues();
        // The retailer id becomes the row's id, and readRow later binds that same value when it
        // queries for partners.
        values.put("id", retailerSpace.getRetailerId());
        values.put(AllRetailerSpacesColumns.instance.getNameColumn().getName(), retailerSpace.getName());
        values.put(AllRetailerSpacesColumns.instance.getTypeColumn().getName(), retailerSpace.getType());
        values.put(AllRetailerSpacesColumns.instance.getSecondaryLogoImageColumn().getName(), retailerSpace.getSecondaryLogoImage());
        values.put(AllRetailerSpacesColumns.instance.getBackgroundImageColumn().getName(), retailerSpace.getBackgroundImage());
        values.put(AllRetailerSpacesColumns.instance.getExtraLogoImageColumn().getName(), retailerSpace.getExtraLogoImage());
        values.put(AllRetailerSpacesColumns.instance.getPrimaryColorColumn().getName(), retailerSpace.getPrimaryColor());
        values.put(AllRetailerSpacesColumns.instance.getCardToMobileImageColumn().getName(), retailerSpace.getCardToMobileImage());
        // Stored as the text RetailerSpaceExtKt builds. readRow can rebuild the list only if that
        // text is exact constant names joined by ", ".
        values.put(AllRetailerSpacesColumns.instance.getEnabledFeaturesColumn().getName(), RetailerSpaceExtKt.getEnabledFeatures(retailerSpace));
        // Stored as 1 or 0 to match readRow's greater-than-zero test.
        values.put(AllRetailerSpacesColumns.instance.getHasStudentDealsColumn().getName(), retailerSpace.getHasStudentDeals() ? 1 : 0);
        values.put(AllRetailerSpacesColumns.instance.getInvisibleColumn().getName(), retailerSpace.getInvisible() ? 1 : 0);
        values.put(AllRetailerSpacesColumns.instance.getOrderingKeyColumn().getName(), retailerSpace.getOrderingKey());
        values.put(AllRetailerSpacesColumns.instance.getSupportedMenuTypesColumn().getName(), RetailerSpaceExtKt.getMenuTypes(retailerSpace));
        // Ordering partners, and the field that readRow fills with null, are not written to this
        // row.
        values.put(AllRetailerSpacesColumns.instance.getShopOnlineUrlColumn().getName(), retailerSpace.getShopOnlineUrl());
        return values;
    }

    /**
     * Holds one ColumnDef per stored field, built once in the static block. The getters return
     * those same objects, so readRow and toContentValues always use identical column names.
     */
    private static final class AllRetailerSpacesColumns {

        public static final AllRetailerSpacesColumns instance = new AllRetailerSpacesColumns();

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

            // This array goes to the base constructor as the table's columns. Reads and writes in
            // this class look columns up by name, not by position in the array.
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
