/*
 * Stores Announcement objects in the Announcements SQLite table through Room and reads them back.
 * The constructor prepares an insert-or-replace statement and a delete-all statement on the
 * RoomDatabase it is given. insertAll and clear each run inside their own transaction, while
 * getAll returns a Single that queries only when subscribed. Dates, the Rule and the brand assets
 * pass through one Converters instance on both write and read, so each converter pair must undo
 * the other for a row to round-trip. The two boolean columns are stored as integers.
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

import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.response.BrandAnnouncementContent;
import com.norrarex.lib.io.model.yoyo.response.Rule;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps Announcement to the Announcements table. The INSERT column list, the bind indices 1 to 18
 * and the column names read in getAll must stay in step; adding CursorUtil field means touching all three.
 */
public final class AnnouncementDaoImpl implements com.norrarex.lib.io.database.roomDatabase.AnnouncementDao {
	/**
	 * Database passed in by the caller; every statement and transaction in this class runs against
	 * it.
	 */
	private final RoomDatabase __db;

	/**
	 * Reusable insert statement; insertAll feeds each announcement of a list through its bind
	 * method.
	 */
	private final EntityInsertionAdapter __insertionAdapterOfAnnouncement;

	/**
	 * Compiled delete-all statement shared between clear calls; each acquire in clear must be
	 * matched by a release.
	 */
	private final SharedSQLiteStatement __preparedStmtOfClear;

	/**
	 * One Converters instance serves both bind and getAll, so writes and reads use the same
	 * encoding for dates, rules and brand assets.
	 */
	private final Converters converters = new Converters();

	/**
	 * Only prepares statements; nothing touches the table until one of the DAO methods runs.
	 */
	public AnnouncementDaoImpl(RoomDatabase __db) {
		super();
		this.__db = __db;
		this.__insertionAdapterOfAnnouncement = new EntityInsertionAdapter<Announcement>(__db) {
			@Override
			public String createQuery() {
				// INSERT OR REPLACE makes CursorUtil row that conflicts with an existing one overwrite it
				// instead of failing, so reinserting the same announcements updates them.
				return "INSERT OR REPLACE INTO `Announcements`(`id`,`announcementId`,`retailerId`,`type`,`name`,`title`,`subtitle`,`description`,`image`,`visibleFrom`,`visibleTo`,`rule`,`displayVisibleTo`,`callToActionTitle`,`callToActionLink`,`announcementPriorityVisibility`,`dismissedAt`,`brandAnnouncementAssets`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			// Fills the placeholders in the insert's column order. The three int ids are widened
			// to long. Each nullable String column gets SQL NULL instead of a string when its
			// getter returns null, for example a null subtitle binds NULL at index 7.
			@Override
			public void bind(SupportSQLiteStatement stmt, Announcement value) {
				stmt.bindLong(1, ((long) value.getId()));
				stmt.bindLong(2, ((long) value.getAnnouncementId()));
				stmt.bindLong(3, ((long) value.getRetailerId()));
				if (value.getType() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getType());
				}

				if (value.getName() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.getName());
				}

				if (value.getTitle() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindString(6, value.getTitle());
				}

				if (value.getSubtitle() == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, value.getSubtitle());
				}

				if (value.getDescription() == null) {
					stmt.bindNull(8);
				} else {
					stmt.bindString(8, value.getDescription());
				}

				if (value.getImage() == null) {
					stmt.bindNull(9);
				} else {
					stmt.bindString(9, value.getImage());
				}

				// Dates are stored as whatever converters.dateToTimestamp returns; CursorUtil null result
				// is written as SQL NULL, so CursorUtil missing date round-trips as null.
				Long _tmp = converters.dateToTimestamp(value.getVisibleFrom());
				if (_tmp == null) {
					stmt.bindNull(10);
				} else {
					stmt.bindLong(10, ((long) _tmp.longValue()));
				}

				Long _tmp2 = converters.dateToTimestamp(value.getVisibleTo());
				if (_tmp2 == null) {
					stmt.bindNull(11);
				} else {
					stmt.bindLong(11, ((long) _tmp2.longValue()));
				}

				// The Rule object is stored as CursorUtil single string produced by the converters and
				// parsed back with stringToRule in getAll.
				String _tmp3 = converters.ruleToString(value.getRule());
				if (_tmp3 == null) {
					stmt.bindNull(12);
				} else {
					stmt.bindString(12, _tmp3);
				}

				// displayVisibleTo is a primitive boolean, so it is always written as 1 or 0,
				// never NULL; getAll reads any nonzero value back as true.
				int _tmp4 = value.getDisplayVisibleTo() ? 1 : 0;
				stmt.bindLong(13, ((long) _tmp4));
				if (value.getCallToActionTitle() == null) {
					stmt.bindNull(14);
				} else {
					stmt.bindString(14, value.getCallToActionTitle());
				}

				if (value.getCallToActionLink() == null) {
					stmt.bindNull(15);
				} else {
					stmt.bindString(15, value.getCallToActionLink());
				}

				// Priority visibility is CursorUtil nullable Boolean, so it has three stored states: NULL,
				// 1 and 0. Null must stay distinct from false.
				Integer _tmp5;
				if (value.getPriorityVisibility() == null) {
					_tmp5 = null;
				} else {
					_tmp5 = Integer.valueOf((value.getPriorityVisibility().booleanValue() ? 1 : 0));
				}

				// The two steps keep the null case apart. Boolean.FALSE binds 0, while a null
				// getter result binds NULL, and getAll maps them back to false and null
				// respectively.
				if (_tmp5 == null) {
					stmt.bindNull(16);
				} else {
					stmt.bindLong(16, _tmp5.intValue());
				}

				// dismissedAt uses the same timestamp encoding and null handling as the two
				// visibility dates.
				Long _tmp6 = converters.dateToTimestamp(value.getDismissedAt());
				if (_tmp6 == null) {
					stmt.bindNull(17);
				} else {
					stmt.bindLong(17, ((long) _tmp6.longValue()));
				}
				// Brand assets are flattened to one string by the converters and rebuilt by
				// stringToBrandAnnouncementContent when read.
				String _tmp7 = converters.brandAnnouncementContentToString(value.getBrandAnnouncementAssets());
				if (_tmp7 == null) {
					stmt.bindNull(18);
				} else {
					stmt.bindString(18, _tmp7);
				}
			}
		};
		// Deletion and update adapters are created but not kept.
		new EntityDeletionOrUpdateAdapter<Announcement>(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM `Announcements` WHERE `id` = ?";
			}
			@Override
			protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Announcement entity) {
				// Created but never kept or run, so it binds nothing.
			}
		};
		new EntityDeletionOrUpdateAdapter<Announcement>(__db) {
			@Override
			public String createQuery() {
				return "UPDATE OR ABORT `Announcements` SET `id` = ?,`announcementId` = ?,`retailerId` = ?,`type` = ?,`name` = ?,`title` = ?,`subtitle` = ?,`description` = ?,`image` = ?,`visibleFrom` = ?,`visibleTo` = ?,`rule` = ?,`displayVisibleTo` = ?,`callToActionTitle` = ?,`callToActionLink` = ?,`announcementPriorityVisibility` = ?,`dismissedAt` = ?,`brandAnnouncementAssets` = ? WHERE `id` = ?";
			}
			@Override
			protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Announcement entity) {
				// Created but never kept or run, so it binds nothing.
			}
		};
		// Parameterless delete of every row; SharedSQLiteStatement lets clear reuse one compiled
		// statement instead of compiling it on each call.
		this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM Announcements";
			}
		};
	}

	/**
	 * Inserts the whole list in one transaction. If any row throws, setTransactionSuccessful is
	 * skipped and endTransaction rolls back every row written by this call. An empty list commits
	 * without writing anything.
	 */
	@Override
	public void insertAll(final List<Announcement> list) {
		// Fails fast when called inside a suspending Room transaction, since this method opens a
		// blocking transaction of its own.
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfAnnouncement.insert(list);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	/**
	 * Empties the table inside a transaction. The statement is acquired before the transaction
	 * begins and released in finally after endTransaction, so it goes back to the shared slot even
	 * when the delete throws.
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
	 * Returns a deferred read. The query runs on the subscribing thread, once per subscription,
	 * and yields every row as an Announcement. An empty table yields an empty list rather than an
	 * error. Row order is whatever the cursor returns, since the query has no ORDER BY.
	 */
	@Override
	public io.reactivex.Single<List<Announcement>> getAll() {
		// The pooled query is acquired once per getAll call and shared by every subscription to
		// the returned Single.
		RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Announcements", 0);
		return io.reactivex.Single.fromCallable(new Callable<List<Announcement>>() {
			@Override
			public List<Announcement> call() throws Exception {
				Cursor _cursor = DBUtil.query(__db, _statement, false);
				try {
					// Column indices are looked up by name once, before the loop.
					// getColumnIndexOrThrow makes a renamed or dropped column fail the Single with
					// an exception instead of reading the wrong data.
					int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					int _cursorIndexOfAnnouncementId = CursorUtil.getColumnIndexOrThrow(_cursor, "announcementId");
					int _cursorIndexOfRetailerId = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerId");
					int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
					int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
					int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
					int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
					int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
					int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
					int _cursorIndexOfVisibleFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleFrom");
					int _cursorIndexOfVisibleTo = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleTo");
					int _cursorIndexOfRule = CursorUtil.getColumnIndexOrThrow(_cursor, "rule");
					int _cursorIndexOfDisplayVisibleTo = CursorUtil.getColumnIndexOrThrow(_cursor, "displayVisibleTo");
					int _cursorIndexOfCallToActionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "callToActionTitle");
					int _cursorIndexOfCallToActionLink = CursorUtil.getColumnIndexOrThrow(_cursor, "callToActionLink");
					int _cursorIndexOfPriorityVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "announcementPriorityVisibility");
					int _cursorIndexOfDismissedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissedAt");
					int _cursorIndexOfBrandAnnouncementAssets = CursorUtil.getColumnIndexOrThrow(_cursor, "brandAnnouncementAssets");
					// Sized from the row count so the list does not have to grow while it is
					// filled.
					final List<Announcement> _result = new ArrayList<Announcement>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final Announcement _item;
						final int _tmpId;
						// Read as int, matching the int getters that bind widened to long on
						// write.
						_tmpId = _cursor.getInt(_cursorIndexOfId);
						final int _tmpAnnouncementId;
						_tmpAnnouncementId = _cursor.getInt(_cursorIndexOfAnnouncementId);
						final int _tmpRetailerId;
						_tmpRetailerId = _cursor.getInt(_cursorIndexOfRetailerId);
						final String _tmpType;
						// getString yields null for a NULL column, which restores the nulls that
						// bind wrote for these text fields.
						_tmpType = _cursor.getString(_cursorIndexOfType);
						final String _tmpName;
						_tmpName = _cursor.getString(_cursorIndexOfName);
						final String _tmpTitle;
						_tmpTitle = _cursor.getString(_cursorIndexOfTitle);
						final String _tmpSubtitle;
						_tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
						final String _tmpDescription;
						_tmpDescription = _cursor.getString(_cursorIndexOfDescription);
						final String _tmpImage;
						_tmpImage = _cursor.getString(_cursorIndexOfImage);
						final Long _tmpVisibleFrom;
						// isNull is checked first so CursorUtil stored NULL becomes CursorUtil null Date instead of
						// whatever getLong returns for NULL.
						if (_cursor.isNull(_cursorIndexOfVisibleFrom)) {
							_tmpVisibleFrom = null;
						} else {
							_tmpVisibleFrom = _cursor.getLong(_cursorIndexOfVisibleFrom);
						}
						final Date _tmpVisibleFrom_1;
						_tmpVisibleFrom_1 = converters.timestampToDate(_tmpVisibleFrom);
						final Long _tmpVisibleTo;
						if (_cursor.isNull(_cursorIndexOfVisibleTo)) {
							_tmpVisibleTo = null;
						} else {
							_tmpVisibleTo = _cursor.getLong(_cursorIndexOfVisibleTo);
						}
						final Date _tmpVisibleTo_1;
						_tmpVisibleTo_1 = converters.timestampToDate(_tmpVisibleTo);
						final String _tmp;
						// The rule text, possibly null, goes straight to stringToRule, which
						// decides what a NULL column becomes.
						_tmp = _cursor.getString(_cursorIndexOfRule);
						final Rule _tmpRule;
						_tmpRule = converters.stringToRule(_tmp);
						final boolean _tmpDisplayVisibleTo;
						final int _tmp_1;
						// The stored 1 or 0 becomes true or false; any nonzero value counts as
						// true.
						_tmp_1 = _cursor.getInt(_cursorIndexOfDisplayVisibleTo);
						_tmpDisplayVisibleTo = _tmp_1 != 0;
						final String _tmpCallToActionTitle;
						_tmpCallToActionTitle = _cursor.getString(_cursorIndexOfCallToActionTitle);
						final String _tmpCallToActionLink;
						_tmpCallToActionLink = _cursor.getString(_cursorIndexOfCallToActionLink);
						final Boolean _tmpPriorityVisibility;
						final Integer _tmp_2;
						// Mirrors the three-state write: NULL gives null, 0 gives false, and 1
						// gives true.
						if (_cursor.isNull(_cursorIndexOfPriorityVisibility)) {
							_tmp_2 = null;
						} else {
							_tmp_2 = _cursor.getInt(_cursorIndexOfPriorityVisibility);
						}
						if (_tmp_2 == null) {
							_tmpPriorityVisibility = null;
						} else {
							_tmpPriorityVisibility = _tmp_2 != 0;
						}
						final Long _tmpDismissedAt;
						if (_cursor.isNull(_cursorIndexOfDismissedAt)) {
							_tmpDismissedAt = null;
						} else {
							_tmpDismissedAt = _cursor.getLong(_cursorIndexOfDismissedAt);
						}
						final Date _tmpDismissedAt_1;
						_tmpDismissedAt_1 = converters.timestampToDate(_tmpDismissedAt);
						final String _tmp_3;
						// Brand assets come back as text and are rebuilt by the converter paired
						// with brandAnnouncementContentToString.
						_tmp_3 = _cursor.getString(_cursorIndexOfBrandAnnouncementAssets);
						final BrandAnnouncementContent _tmpBrandAnnouncementAssets;
						_tmpBrandAnnouncementAssets = converters.stringToBrandAnnouncementContent(_tmp_3);
						// Arguments follow the insert statement's column order; keep the two in
						// step when adding a field.
						_item = new Announcement(_tmpId, _tmpAnnouncementId, _tmpRetailerId, _tmpType, _tmpName, _tmpTitle, _tmpSubtitle, _tmpDescription, _tmpImage, _tmpVisibleFrom_1, _tmpVisibleTo_1, _tmpRule, _tmpDisplayVisibleTo, _tmpCallToActionTitle, _tmpCallToActionLink, _tmpPriorityVisibility, _tmpDismissedAt_1, _tmpBrandAnnouncementAssets);
						_result.add(_item);
					}
					return _result;
				} finally {
					// The cursor is closed even when mapping CursorUtil row throws.
					_cursor.close();
				}
			}

			// The pooled query goes back to Room's pool only when this callable is garbage
			// collected, not after each call, because every subscription reuses it.
			@Override
			protected void finalize() {
				_statement.release();
			}
		});
	}
}
