/*
 * Maps AnnouncementImpression objects to and from rows of the "Announcements" table. The three
 * columns are defined once in a nested singleton and handed to the Table base constructor. readRow
 * and toContentValues both look columns up through the same Column objects, so renaming a column
 * in the holder changes reading and writing together. The table itself is one shared INSTANCE.
 */
package com.norrarex.norrarex.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.database.SqliteUtilsKt;
import com.norrarex.norrarex.model.AnnouncementImpression;

public final class AnnouncementImpressionTable extends Table<AnnouncementImpression> {

    /**
     * Column definitions shared by the constructor, readRow and toContentValues.
     */
    private static final class AnnouncementColumns {

        public static final AnnouncementColumns INSTANCE;
        private static final Column[] columns;
        private static final Column announcementIdColumn;
        private static final Column nameColumn;
        private static final Column userIdColumn;

        static {
            AnnouncementColumns announcementColumns = new AnnouncementColumns();
            INSTANCE = announcementColumns;
            userIdColumn = new Column("userId", "INT");
            announcementIdColumn = new Column("announcementId", "INT");
            nameColumn = new Column("name", "TEXT");
            // Built only after the three Columns are assigned, because the getters would return
            // null before that; the array order is userId, announcementId, name.
            columns = new Column[]{announcementColumns.getUserIdColumn(), announcementColumns.getAnnouncementIdColumn(), announcementColumns.getNameColumn()};
        }

        public final Column getAnnouncementIdColumn() {
            return AnnouncementColumns.announcementIdColumn;
        }

        public final Column[] getColumns() {
            return AnnouncementColumns.columns;
        }

        public final Column getNameColumn() {
            return AnnouncementColumns.nameColumn;
        }

        public final Column getUserIdColumn() {
            return AnnouncementColumns.userIdColumn;
        }
    }

    public static final AnnouncementImpressionTable INSTANCE = new AnnouncementImpressionTable();

    private AnnouncementImpressionTable() {
        super("Announcements", AnnouncementColumns.INSTANCE.getColumns());
    }

    @Override
    protected AnnouncementImpression readRow(Cursor cursor) {
        // userId is read as a long and announcementId as an int, although both columns are
        // declared INT.
        return new AnnouncementImpression(SqliteUtilsKt.getLong(cursor, AnnouncementColumns.INSTANCE.getUserIdColumn().getName()), SqliteUtilsKt.getInt(cursor, AnnouncementColumns.INSTANCE.getAnnouncementIdColumn().getName()), SqliteUtilsKt.getString(cursor, AnnouncementColumns.INSTANCE.getNameColumn().getName()));
    }

    @Override
    protected ContentValues toContentValues(AnnouncementImpression announcementImpression, Long rowId) {
        ContentValues cv = new ContentValues();
        cv.put(AnnouncementColumns.INSTANCE.getUserIdColumn().getName(), announcementImpression.getUserId());
        cv.put(AnnouncementColumns.INSTANCE.getAnnouncementIdColumn().getName(), announcementImpression.getAnnouncementId());
        cv.put(AnnouncementColumns.INSTANCE.getNameColumn().getName(), announcementImpression.getName());

        return cv;
    }
}
