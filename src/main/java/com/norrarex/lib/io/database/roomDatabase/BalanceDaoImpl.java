/*
 * Keeps Balance values, each a currency string with three amounts, in the Balance table and reads
 * them back as an RxJava Single. insertAll writes a list through an insert-or-replace statement
 * inside one transaction, clear deletes every row in another, and getAll rebuilds each row from
 * its four columns by name. Amounts are bound with bindDouble and read with getDouble, so they
 * round-trip as Java doubles.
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

import com.norrarex.lib.io.model.yoyo.Balance;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BalanceDaoImpl implements com.norrarex.lib.io.database.roomDatabase.BalanceDao {
	private final RoomDatabase __db;

	/**
	 * Insert statement reused for each balance in a list.
	 */
	private final EntityInsertionAdapter __insertionAdapterOfBalance;

	/**
	 * Compiled delete-all statement shared across clear calls; every acquire is paired with a
	 * release.
	 */
	private final SharedSQLiteStatement __preparedStmtOfClear;

	public BalanceDaoImpl(RoomDatabase __db) {
		super();
		this.__db = __db;
		this.__insertionAdapterOfBalance = new EntityInsertionAdapter<Balance>(__db) {
			@Override
			public String createQuery() {
				// A row whose key conflicts with an existing one is overwritten, so saving CursorUtil fresh
				// list of balances replaces the stored values.
				return "INSERT OR REPLACE INTO `Balance`(`currency`,`total`,`maximum`,`availableToSpend`) VALUES (?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, Balance value) {
				// A null currency is written as SQL NULL and comes back as null from getString.
				if (value.getCurrency() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, value.getCurrency());
				}

				// The three amounts are primitives and always bound, so none of them is ever
				// stored as NULL.
				stmt.bindDouble(2, value.getTotal());
				stmt.bindDouble(3, value.getMaximum());
				stmt.bindDouble(4, value.getAvailableToSpend());
			}
		};
		// Deletion and update adapters are created but not kept.
		new EntityDeletionOrUpdateAdapter<Balance>(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM `Balance` WHERE `currency` = ?";
			}
			@Override
			protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Balance entity) {
				// Created but never kept or run, so it binds nothing.
			}
		};
		new EntityDeletionOrUpdateAdapter<Balance>(__db) {
			@Override
			public String createQuery() {
				return "UPDATE OR ABORT `Balance` SET `currency` = ?,`total` = ?,`maximum` = ?,`availableToSpend` = ? WHERE `currency` = ?";
			}
			@Override
			protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Balance entity) {
				// Created but never kept or run, so it binds nothing.
			}
		};
		this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM Balance";
			}
		};
	}

	@Override
	public void insertAll(final List<Balance> list) {
		// setTransactionSuccessful() is reached only after all balances are inserted; endTransaction()
		// runs even if an insert throws.
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfBalance.insert(list);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	/**
	 * Deletes every balance inside a transaction. release runs in finally after endTransaction, so
	 * the shared statement is returned even when the delete fails.
	 */
	@Override
	public void clear() {
		__db.assertNotSuspendingTransaction();
		SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			__preparedStmtOfClear.release(_stmt);
		}
	}

	/**
	 * Deferred read: nothing runs until subscription, and then each subscription maps every row
	 * into a Balance. A table with no rows gives an empty list.
	 */
	@Override
	public io.reactivex.Single<List<Balance>> getAll() {
		RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Balance", 0);
		return io.reactivex.Single.fromCallable(new Callable<List<Balance>>() {
			@Override
			public List<Balance> call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false);
				try {
					// Looking up columns by name keeps the reads correct whatever the table's
					// column order. A missing column throws and fails the Single.
					final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
					final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
					final int _cursorIndexOfMaximum = CursorUtil.getColumnIndexOrThrow(_cursor, "maximum");
					final int _cursorIndexOfAvailableToSpend = CursorUtil.getColumnIndexOrThrow(_cursor, "availableToSpend");
					final List<Balance> _result = new ArrayList<Balance>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final Balance _item;
						final String _tmpCurrency;
						_tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
						final double _tmpTotal;
						_tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
						final double _tmpMaximum;
						_tmpMaximum = _cursor.getDouble(_cursorIndexOfMaximum);
						final double _tmpAvailableToSpend;
						_tmpAvailableToSpend = _cursor.getDouble(_cursorIndexOfAvailableToSpend);
						// Argument order currency, total, maximum, availableToSpend matches the
						// insert column list and the bind indices 1 to 4.
						_item = new Balance(_tmpCurrency, _tmpTotal, _tmpMaximum, _tmpAvailableToSpend);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			// Returns the pooled query to Room only when this callable is garbage collected, since
			// every subscription reuses it.
			@Override
			protected void finalize() {
				_statement.release();
			}
		});
	}
}
