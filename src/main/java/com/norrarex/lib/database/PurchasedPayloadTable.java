/*
 * Stores PurchasedPayload objects in the ActivityPurchasedPayload table and keeps their loyalty
 * stamps in the child PurchasedLoyaltyStamps table. Writing goes through insert, which first
 * stores the payload's scalar fields via toContentValues in the base table and then inserts every
 * stamp with the new row id as its parent. Reading goes through readRow, which rebuilds the
 * payload from one cursor row and fetches its stamps from the child table by that row's id. The
 * nested column holder defines the names and SQL types used in both directions, so a new column
 * needs matching code in both.
 */
package com.norrarex.lib.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.PurchasedLoyaltyStamps;
import com.norrarex.lib.io.model.yoyo.PurchasedPayload;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class PurchasedPayloadTable extends DatabaseTable<PurchasedPayload> {

	public static final PurchasedPayloadTable INSTANCE = new PurchasedPayloadTable();

	private PurchasedPayloadTable() {
		// This name is also the target of the foreign key declared in PurchasedLoyaltyStampsTable,
		// so renaming it means changing that string too.
		super("ActivityPurchasedPayload", PurchasedPayloadColumns.INSTANCE.getAllColumns());
	}

	@NotNull
	@Override protected String createTableSql(@NotNull String table, @NotNull ColumnDef[] columns) {
		String sql = "CREATE TABLE IF NOT EXISTS " + table + " (" + "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL";
		for (ColumnDef column : columns) {
			sql += (", " + column.getName() + " " + column.getType());
		}
		sql += ")";
		return sql;
	}

	@Override protected PurchasedPayload readRow(@NotNull Cursor cursor) {
		PurchasedLoyaltyStampsTable stampsTable = PurchasedLoyaltyStampsTable.INSTANCE;
		// Stamps are looked up in the child table by matching this row's id column against
		// purchasedPayloadId; when the cursor holds no rows the lookup is skipped and an empty
		// list is used.
		List<PurchasedLoyaltyStamps> loyaltyStampsList = cursor.getCount() != 0
				? DatabaseTable.findAllByIdDefault$default(stampsTable, SqliteUtilsKt.getLong(cursor, "id"), "purchasedPayloadId", null, 4, null)
				: new ArrayList<>();

		PurchasedPayloadColumns columns = PurchasedPayloadColumns.INSTANCE;
		// The stored category text is turned back into an enum value by InAppPurchaseType.from; it
		// was written as the enum constant's name.
		String iapCategory = SqliteUtilsKt.getString(cursor, columns.getIapCategoryColumn().getName());

		// Arguments follow the PurchasedPayload constructor order, which differs from the column
		// order; the stamps list goes fourth, between the retailer name and the points.
		return new PurchasedPayload(SqliteUtilsKt.getString(cursor, columns.getCurrencyColumn().getName()),
				SqliteUtilsKt.getDate(cursor, columns.getCreatedAtColumn().getName()),
				SqliteUtilsKt.getString(cursor, columns.getRetailerNameColumn().getName()), loyaltyStampsList,
				SqliteUtilsKt.getInt(cursor, columns.getPointsColumn().getName()),
				SqliteUtilsKt.getInt(cursor, columns.getVouchersUsedColumn().getName()),
				SqliteUtilsKt.getInt(cursor, columns.getAmountNonYoyoColumn().getName()),
				SqliteUtilsKt.getInt(cursor, columns.getDiscountColumn().getName()),
				SqliteUtilsKt.getInt(cursor, columns.getAmountColumn().getName()),
				SqliteUtilsKt.getString(cursor, columns.getOutletNameColumn().getName()),
				SqliteUtilsKt.getString(cursor, columns.getBasketIdColumn().getName()),
				SqliteUtilsKt.getString(cursor, columns.getTypeColumn().getName()),
				SqliteUtilsKt.getString(cursor, columns.getMessageIdColumn().getName()),
				SqliteUtilsKt.getInt(cursor, columns.getRetailerIdColumn().getName()),
				SqliteUtilsKt.getString(cursor, columns.getReferenceColumn().getName()),
				Activity.InAppPurchaseType.Companion.from(iapCategory),
				SqliteUtilsKt.getString(cursor, columns.getBasketSourceColumn().getName()));
	}

	/**
	 * Overrides the base insert so that the payload row and its stamps are written together. The
	 * parent row must be stored first because its generated id becomes the purchasedPayloadId of
	 * each stamp row; the parentId given here goes to the base insert but not to the stamps.
	 */
	@Override public long insert(@NotNull SQLiteDatabase db, @Nullable Long parentId, @NotNull PurchasedPayload purchasedPayload) {
		long rowId = super.insert(db, parentId, purchasedPayload);
		// Every stamp row gets this payload's row id as its parent, which is the value readRow
		// later queries by.
		PurchasedLoyaltyStampsTable.INSTANCE.insertAll(db, rowId, purchasedPayload.getStamps());
		return rowId;
	}

	/**
	 * The parentId argument is not used here, so payload rows carry no parent column; the stamps
	 * are not part of these values and are written in insert.
	 */
	@Override protected ContentValues toContentValues(@NotNull PurchasedPayload purchasedPayload, @Nullable Long parentId) {
		ContentValues values = new ContentValues();
		PurchasedPayloadColumns columns = PurchasedPayloadColumns.INSTANCE;

		values.put(columns.getCurrencyColumn().getName(), purchasedPayload.getCurrency());
		// createdAt is written from getCreatedAtFromLong into an INT column and read back with
		// getDate in readRow.
		values.put(columns.getCreatedAtColumn().getName(), purchasedPayload.getCreatedAtFromLong());
		values.put(columns.getRetailerNameColumn().getName(), purchasedPayload.getRetailerName());
		values.put(columns.getPointsColumn().getName(), purchasedPayload.getPoints());
		values.put(columns.getVouchersUsedColumn().getName(), purchasedPayload.getVouchersUsed());
		values.put(columns.getAmountNonYoyoColumn().getName(), purchasedPayload.getAmountNonYoyo());
		values.put(columns.getDiscountColumn().getName(), purchasedPayload.getDiscount());
		values.put(columns.getAmountColumn().getName(), purchasedPayload.getAmount());
		values.put(columns.getOutletNameColumn().getName(), purchasedPayload.getOutletName());
		values.put(columns.getBasketIdColumn().getName(), purchasedPayload.getBasketId());
		values.put(columns.getTypeColumn().getName(), purchasedPayload.getType());
		values.put(columns.getMessageIdColumn().getName(), purchasedPayload.getMessageId());
		values.put(columns.getRetailerIdColumn().getName(), purchasedPayload.getRetailerId());
		values.put(columns.getReferenceColumn().getName(), purchasedPayload.getReference());
		// Stores the enum constant's name as text, which readRow passes to InAppPurchaseType.from.
		values.put(columns.getIapCategoryColumn().getName(), purchasedPayload.getInAppPurchaseType().name());
		values.put(columns.getBasketSourceColumn().getName(), purchasedPayload.getBasketSource());

		return values;
	}

	/**
	 * Holds the column definitions of the payload table; ALL_COLUMNS fixes the order in which
	 * createTableSql lists them.
	 */
	private static final class PurchasedPayloadColumns {
		public static final PurchasedPayloadColumns INSTANCE = new PurchasedPayloadColumns();
		private static final DatabaseTable.ColumnDef CURRENCY_COLUMN = new DatabaseTable.ColumnDef("currency", "TEXT");
		/**
		 * Declared INT, although readRow reads it back as a date.
		 */
		private static final DatabaseTable.ColumnDef CREATED_AT_COLUMN = new DatabaseTable.ColumnDef("createdAt", "INT");
		private static final DatabaseTable.ColumnDef RETAILER_NAME_COLUMN = new DatabaseTable.ColumnDef("retailerName", "TEXT");
		private static final DatabaseTable.ColumnDef POINTS_COLUMN = new DatabaseTable.ColumnDef("points", "INT");
		private static final DatabaseTable.ColumnDef VOUCHERS_USED_COLUMN = new DatabaseTable.ColumnDef("vouchersUsed", "INT");
		private static final DatabaseTable.ColumnDef AMOUNT_NON_YOYO_COLUMN = new DatabaseTable.ColumnDef("amountNonYoyo", "INT");
		private static final DatabaseTable.ColumnDef DISCOUNT_COLUMN = new DatabaseTable.ColumnDef("discount", "INT");
		private static final DatabaseTable.ColumnDef AMOUNT_COLUMN = new DatabaseTable.ColumnDef("amount", "INT");
		private static final DatabaseTable.ColumnDef OUTLET_NAME_COLUMN = new DatabaseTable.ColumnDef("outletName", "TEXT");
		private static final DatabaseTable.ColumnDef BASKET_ID_COLUMN = new DatabaseTable.ColumnDef("basketId", "TEXT");
		private static final DatabaseTable.ColumnDef TYPE_COLUMN = new DatabaseTable.ColumnDef("type", "TEXT");
		private static final DatabaseTable.ColumnDef MESSAGE_ID_COLUMN = new DatabaseTable.ColumnDef("messageId", "TEXT");
		private static final DatabaseTable.ColumnDef RETAILER_ID_COLUMN = new DatabaseTable.ColumnDef("retailerId", "INT");
		private static final DatabaseTable.ColumnDef REFERENCE_COLUMN = new DatabaseTable.ColumnDef("reference", "TEXT");
		private static final DatabaseTable.ColumnDef IAP_CATEGORY_COLUMN = new DatabaseTable.ColumnDef("iapCategory", "TEXT");
		private static final DatabaseTable.ColumnDef BASKET_SOURCE_COLUMN = new DatabaseTable.ColumnDef("basketSource", "TEXT");

		/**
		 * This order is the column order of the created table; it need not match the constructor
		 * order in readRow, because every value is read and written by column name.
		 */
		private static final DatabaseTable.ColumnDef[] ALL_COLUMNS = new DatabaseTable.ColumnDef[]{
				CURRENCY_COLUMN, CREATED_AT_COLUMN, RETAILER_NAME_COLUMN, POINTS_COLUMN, VOUCHERS_USED_COLUMN,
				AMOUNT_NON_YOYO_COLUMN, DISCOUNT_COLUMN, AMOUNT_COLUMN, OUTLET_NAME_COLUMN, BASKET_ID_COLUMN, TYPE_COLUMN,
				MESSAGE_ID_COLUMN, RETAILER_ID_COLUMN, REFERENCE_COLUMN, IAP_CATEGORY_COLUMN, BASKET_SOURCE_COLUMN
		};

		private PurchasedPayloadColumns() {
		}

		public final ColumnDef getAmountColumn() {
			return AMOUNT_COLUMN;
		}

		public final ColumnDef getAmountNonYoyoColumn() {
			return AMOUNT_NON_YOYO_COLUMN;
		}

		public final ColumnDef[] getAllColumns() {
			return ALL_COLUMNS;
		}

		public final ColumnDef getBasketIdColumn() {
			return BASKET_ID_COLUMN;
		}

		public final ColumnDef getBasketSourceColumn() {
			return BASKET_SOURCE_COLUMN;
		}

		public final ColumnDef getCreatedAtColumn() {
			return CREATED_AT_COLUMN;
		}

		public final ColumnDef getCurrencyColumn() {
			return CURRENCY_COLUMN;
		}

		public final ColumnDef getDiscountColumn() {
			return DISCOUNT_COLUMN;
		}

		public final ColumnDef getIapCategoryColumn() {
			return IAP_CATEGORY_COLUMN;
		}

		public final ColumnDef getMessageIdColumn() {
			return MESSAGE_ID_COLUMN;
		}

		public final ColumnDef getOutletNameColumn() {
			return OUTLET_NAME_COLUMN;
		}

		public final ColumnDef getPointsColumn() {
			return POINTS_COLUMN;
		}

		public final ColumnDef getReferenceColumn() {
			return REFERENCE_COLUMN;
		}

		public final ColumnDef getRetailerIdColumn() {
			return RETAILER_ID_COLUMN;
		}

		public final ColumnDef getRetailerNameColumn() {
			return RETAILER_NAME_COLUMN;
		}

		public final ColumnDef getTypeColumn() {
			return TYPE_COLUMN;
		}

		public final ColumnDef getVouchersUsedColumn() {
			return VOUCHERS_USED_COLUMN;
		}
	}
}
