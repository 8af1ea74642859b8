/*
 * Persists Article records, each holding only a sourceId, in the Articles table and reads them
 * back as an RxJava Single. The constructor prepares an insert-or-replace statement and a
 * delete-all statement on the given RoomDatabase. insertAll and clear run in their own
 * transactions, and getAll queries only when subscribed.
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

import com.norrarex.lib.io.model.yoyo.response.Article;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ArticleDaoImpl implements com.norrarex.lib.io.database.roomDatabase.ArticleDao {
	private final RoomDatabase __db;

	/**
	 * Insert statement reused for every article in a list passed to insertAll.
	 */
	private final EntityInsertionAdapter __insertionAdapterOfArticle;

	/**
	 * Compiled delete-all statement shared across clear calls; each acquire must be paired with a
	 * release.
	 */
	private final SharedSQLiteStatement __preparedStmtOfClear;

	/**
	 * Only prepares statements; no SQL runs until a DAO method is called.
	 */
	public ArticleDaoImpl(RoomDatabase __db) {
		super();
		this.__db = __db;
		this.__insertionAdapterOfArticle = new EntityInsertionAdapter<Article>(__db) {
			@Override
			public String createQuery() {
				// sourceId is the only column, so inserting an existing sourceId replaces that row
				// rather than adding CursorUtil duplicate or failing.
				return "INSERT OR REPLACE INTO `Articles`(`sourceId`) VALUES (?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, Article value) {
				stmt.bindLong(1, value.getSourceId());
			}
		};
		// Deletion and update adapters are created but not kept.
		new EntityDeletionOrUpdateAdapter<Article>(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM `Articles` WHERE `sourceId` = ?";
			}
			@Override
			protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Article entity) {
				// Created but never kept or run, so it binds nothing.
			}
		};
		new EntityDeletionOrUpdateAdapter<Article>(__db) {
			@Override
			public String createQuery() {
				return "UPDATE OR ABORT `Articles` SET `sourceId` = ? WHERE `sourceId` = ?";
			}
			@Override
			protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Article entity) {
				// Created but never kept or run, so it binds nothing.
			}
		};
		this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM Articles";
			}
		};
	}

	@Override
	public void insertAll(final List<Article> list) {
		// setTransactionSuccessful() follows only a fully inserted list; endTransaction() runs on every
		// path.
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfArticle.insert(list);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	/**
	 * Removes every article in one transaction. The statement is released in finally after
	 * endTransaction, so a failing delete still returns it to the shared slot.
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
	 * Each subscription opens a new cursor and returns every stored sourceId wrapped in an
	 * Article. An empty table gives an empty list.
	 */
	@Override
	public io.reactivex.Single<List<Article>> getAll() {
		RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Articles", 0);
		return io.reactivex.Single.fromCallable(new Callable<List<Article>>() {
			@Override
			public List<Article> call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false);
				try {
					// Throws, failing the Single, if the result has no sourceId column.
					final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
					final List<Article> _result = new ArrayList<Article>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final Article _item;
						final long _tmpSourceId;
						// Read as long, the same width bindLong uses on write.
						_tmpSourceId = _cursor.getLong(_cursorIndexOfSourceId);
						_item = new Article(_tmpSourceId);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			// Returns the pooled query to Room only when the callable is garbage collected; all
			// subscriptions share it until then.
			@Override
			protected void finalize() {
				_statement.release();
			}
		});
	}
}
