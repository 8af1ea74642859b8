/*
 * Saves Category rows, each a name, a logo and a sourceId, in the Categories table and reads them
 * back as an RxJava Single. The constructor prepares an insert-or-replace statement and a
 * delete-all statement on the given RoomDatabase. insertAll writes a list in one transaction,
 * clear empties the table in another, and getAll maps every row back into a Category by column
 * name.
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

import com.norrarex.lib.io.model.yoyo.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CategoryDaoImpl implements com.norrarex.lib.io.database.roomDatabase.CategoryDao {
	private final RoomDatabase __db;

	/**
	 * Insert statement reused for each category in a list.
	 */
	private final EntityInsertionAdapter __insertionAdapterOfCategory;

	/**
	 * Compiled delete-all statement that clear acquires and releases on every call.
	 */
	private final SharedSQLiteStatement __preparedStmtOfClear;

	public CategoryDaoImpl(RoomDatabase __db) {
		super();
		this.__db = __db;
		this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
			// A row that conflicts with an existing key replaces it, so inserting the same list
			// twice updates the rows instead of failing.
			@Override
			public String createQuery() {
				return "INSERT OR REPLACE INTO `Categories`(`name`,`logo`,`sourceId`) VALUES (?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, Category value) {
				// name and logo may be null and are written as SQL NULL; sourceId is CursorUtil primitive
				// and is always bound.
				if (value.getName() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, value.getName());
				}

				if (value.getLogo() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getLogo());
				}

				stmt.bindLong(3, value.getSourceId());
			}
		};
		// Deletion and update adapters are created but not kept.
		new EntityDeletionOrUpdateAdapter<Category>(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM `Categories` WHERE `sourceId` = ?";
			}
			@Override
			protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Category entity) {
				// Created but never kept or run, so it binds nothing.
			}
		};
		new EntityDeletionOrUpdateAdapter<Category>(__db) {
			@Override
			public String createQuery() {
				return "UPDATE OR ABORT `Categories` SET `name` = ?,`logo` = ?,`sourceId` = ? WHERE `sourceId` = ?";
			}
			@Override
			protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Category entity) {
				// Created but never kept or run, so it binds nothing.
			}
		};
		// Parameterless delete of every category, compiled once and reused by clear.
		this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM Categories";
			}
		};
	}

	@Override
	public void insertAll(final List<Category> list) {
		// setTransactionSuccessful() is reached only once the whole list has been inserted;
		// endTransaction() runs on every path.
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfCategory.insert(list);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	/**
	 * Empties the table in one transaction. The statement is released in finally after
	 * endTransaction, so it returns to the shared slot even when the delete throws.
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

	@Override
	public io.reactivex.Single<List<Category>> getAll() {
		RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Categories", 0);
		// Nothing is read until call() runs; each run opens CursorUtil fresh cursor and closes it before
		// returning.
		return io.reactivex.Single.fromCallable(new Callable<List<Category>>() {
			@Override
			public List<Category> call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false);
				try {
					// Indices are looked up by name once per query. A missing column throws and
					// fails the Single instead of reading wrong data.
					final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
					final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
					final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
					final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final Category _item;
						final String _tmpName;
						// getString returns null for a NULL name or logo, restoring the nulls that
						// bind wrote.
						_tmpName = _cursor.getString(_cursorIndexOfName);
						final String _tmpLogo;
						_tmpLogo = _cursor.getString(_cursorIndexOfLogo);
						final long _tmpSourceId;
						// Read as long, the same width bindLong uses on write.
						_tmpSourceId = _cursor.getLong(_cursorIndexOfSourceId);
						// Argument order name, logo, sourceId matches the insert column list.
						_item = new Category(_tmpName, _tmpLogo, _tmpSourceId);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			// The pooled query returns to Room only when this callable is garbage collected; until
			// then every subscription reuses it.
			@Override
			protected void finalize() {
				_statement.release();
			}
		});
	}
}
