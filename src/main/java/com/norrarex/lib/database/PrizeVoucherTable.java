/*
 * Maps PrizeVoucher objects to rows of the PrizeVouchers table, which stores only the voucher id
 * and the id of the parent row in ActivityEarnedPrizePayload. The single INSTANCE passes the table
 * name and the nested holder's column list to the base table, which calls createTableSql, readRow
 * and toContentValues. The parent id given to toContentValues is written next to the voucher id,
 * which is what links each voucher to its payload row.
 */
package com.norrarex.lib.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.PrizeVoucher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PrizeVoucherTable extends DatabaseTable<PrizeVoucher> {
	public static final PrizeVoucherTable INSTANCE = new PrizeVoucherTable();

	private PrizeVoucherTable() {
		super("PrizeVouchers", PrizeVoucherColumns.INSTANCE.getAllColumns());
	}

	@NotNull
	@Override protected String createTableSql(@NotNull String table, @NotNull ColumnDef[] columns) {
		String foriegnKeyTo = "ActivityEarnedPrizePayload";
		String sql = "CREATE TABLE IF NOT EXISTS " + table + " (" + "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL";
		for (ColumnDef column : columns) {
			sql += (", " + column.getName() + " " + column.getType());
		}

		sql += (", FOREIGN KEY (" + PrizeVoucherColumns.INSTANCE.getEarnedPrizePayloadIdColumn()
				.getName() + ")" + " REFERENCES " + foriegnKeyTo + "(id)");

		sql += ")";
		return sql;
	}

	@Override protected PrizeVoucher readRow(@NotNull Cursor cursor) {
		// Only voucherId is read back; the parent id column is not part of the returned object.
		return new PrizeVoucher(SqliteUtilsKt.getInt(cursor, PrizeVoucherColumns.INSTANCE.getVoucherIdColumn().getName()));
	}

	@Override protected ContentValues toContentValues(@NotNull PrizeVoucher prize, @Nullable Long earnedPrizePayloadId) {
		ContentValues values = new ContentValues();
		PrizeVoucherColumns columns = PrizeVoucherColumns.INSTANCE;

		values.put(columns.getVoucherIdColumn().getName(), prize.getVoucherId());
		// A null parent id is put as is, leaving the column NULL.
		values.put(columns.getEarnedPrizePayloadIdColumn().getName(), earnedPrizePayloadId);
		return values;
	}

	private static final class PrizeVoucherColumns {
		public static final PrizeVoucherColumns INSTANCE = new PrizeVoucherColumns();
		private static final DatabaseTable.ColumnDef VOUCHER_ID_COLUMN = new DatabaseTable.ColumnDef("voucherId", "INT");
		private static final DatabaseTable.ColumnDef EARNED_PRIZE_PAYLOAD_ID_COLUMN =
				new DatabaseTable.ColumnDef("earnedPrizePayloadId", "INT");
		private static final ColumnDef[] ALL_COLUMNS = new ColumnDef[]{VOUCHER_ID_COLUMN, EARNED_PRIZE_PAYLOAD_ID_COLUMN};

		private PrizeVoucherColumns() {
		}

		public final ColumnDef[] getAllColumns() {
			return ALL_COLUMNS;
		}

		public final ColumnDef getEarnedPrizePayloadIdColumn() {
			return EARNED_PRIZE_PAYLOAD_ID_COLUMN;
		}

		public final ColumnDef getVoucherIdColumn() {
			return VOUCHER_ID_COLUMN;
		}
	}
}
