/*
 * Maps PurchasedLoyaltyStamps objects to rows of the PurchasedLoyaltyStamps table, each row
 * holding a stamp type, a stamp count and the id of its parent row in ActivityPurchasedPayload.
 * The base table receives the table name and the column list from the nested holder.
 * PurchasedPayloadTable inserts these rows after its own row, passing its new row id as the parent
 * id, and reads them back by that id.
 */
package com.norrarex.lib.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.PurchasedLoyaltyStamps;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PurchasedLoyaltyStampsTable extends DatabaseTable<PurchasedLoyaltyStamps> {

	public static final PurchasedLoyaltyStampsTable INSTANCE = new PurchasedLoyaltyStampsTable();

	private PurchasedLoyaltyStampsTable() {
		super("PurchasedLoyaltyStamps", PurchasedLoyaltyStampsColumns.INSTANCE.getAllColumns());
	}

	@NotNull
	@Override protected String createTableSql(@NotNull String table, @NotNull ColumnDef[] columns) {
		String foriegnKeyTo = "ActivityPurchasedPayload";
		String sql = "CREATE TABLE IF NOT EXISTS " + table + " (" + "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL";
		for (ColumnDef column : columns) {
			sql += (", " + column.getName() + " " + column.getType());
		}

		sql += (", FOREIGN KEY (" + PurchasedLoyaltyStampsColumns.INSTANCE.getPurchasedPayloadIdColumn()
				.getName() + ")" + " REFERENCES " + foriegnKeyTo + "(id)");

		sql += ")";
		return sql;
	}

	@Override protected PurchasedLoyaltyStamps readRow(@NotNull Cursor cursor) {
		PurchasedLoyaltyStampsColumns columns = PurchasedLoyaltyStampsColumns.INSTANCE;

		String stampType = SqliteUtilsKt.getString(cursor, columns.getStampTypeColumn().getName());
		// The count is read as a nullable Integer so that a NULL column can be told apart from
		// zero.
		Integer stampCount = SqliteUtilsKt.getIntOrNull(cursor, columns.getStampCountColumn().getName());

		// A row missing either the type or the count yields null instead of an object; for
		// example, a row with stampType set but stampCount NULL returns null.
		return stampType != null && stampCount != null ? new PurchasedLoyaltyStamps(stampType, stampCount) : null;
	}

	@Override protected ContentValues toContentValues(@NotNull PurchasedLoyaltyStamps stamps, @Nullable Long purchasedPayloadId) {
		ContentValues values = new ContentValues();
		PurchasedLoyaltyStampsColumns columns = PurchasedLoyaltyStampsColumns.INSTANCE;

		values.put(columns.getStampTypeColumn().getName(), stamps.getStampType());
		values.put(columns.getStampCountColumn().getName(), stamps.getStampCount());
		// The parent link comes from the caller's argument, not from the stamps object's own
		// fields.
		values.put(columns.getPurchasedPayloadIdColumn().getName(), purchasedPayloadId);
		return values;
	}

	private static final class PurchasedLoyaltyStampsColumns {
		public static final PurchasedLoyaltyStampsColumns INSTANCE = new PurchasedLoyaltyStampsColumns();
		private static final DatabaseTable.ColumnDef STAMP_TYPE_COLUMN = new DatabaseTable.ColumnDef("stampType", "TEXT");
		private static final DatabaseTable.ColumnDef STAMP_COUNT_COLUMN = new DatabaseTable.ColumnDef("stampCount", "INT");
		private static final DatabaseTable.ColumnDef PURCHASED_PAYLOAD_ID_COLUMN =
				new DatabaseTable.ColumnDef("purchasedPayloadId", "INT");
		private static final ColumnDef[] ALL_COLUMNS =
				new ColumnDef[]{STAMP_TYPE_COLUMN, STAMP_COUNT_COLUMN, PURCHASED_PAYLOAD_ID_COLUMN};

		private PurchasedLoyaltyStampsColumns() {
		}

		public final ColumnDef[] getAllColumns() {
			return ALL_COLUMNS;
		}

		public final ColumnDef getPurchasedPayloadIdColumn() {
			return PURCHASED_PAYLOAD_ID_COLUMN;
		}

		public final ColumnDef getStampCountColumn() {
			return STAMP_COUNT_COLUMN;
		}

		public final ColumnDef getStampTypeColumn() {
			return STAMP_TYPE_COLUMN;
		}
	}
}
