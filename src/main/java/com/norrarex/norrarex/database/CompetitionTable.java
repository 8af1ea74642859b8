/*
 * Flattens a CompetitionEntry, with its nested Competition, Retailer and Prize, into one row of
 * the COMPETITION table and rebuilds it from a cursor. CompetitionColumns defines fourteen columns
 * in a static block, and Table puts its own id primary key in front, so the created table has
 * fifteen. toContentValues walks the nested objects with null checks and writes NULL where a
 * parent object is missing, while readRow always rebuilds every nested object from the columns.
 * The schema and both methods share the same Column objects, so they stay in step by name.
 */
package com.norrarex.norrarex.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.Competition;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.Prize;
import com.norrarex.lib.io.model.yoyo.Retailer;
import com.norrarex.lib.database.SqliteUtilsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CompetitionTable extends Table<CompetitionEntry> {
    /**
     * Eagerly built singleton; its constructor runs when CompetitionTable is first loaded and
     * forces CompetitionColumns to initialize before it.
     */
    public static final CompetitionTable instance = new CompetitionTable();
    /** The same table under the name most callers use. */
    public static final CompetitionTable INSTANCE = instance;

    /**
     * Holds the Column definitions as static finals shared by the schema, the writer and the
     * reader; each getter returns the same object on every call.
     */
    private static final class CompetitionColumns {
        @NotNull
        private static final Column competitionDescriptionColumn;
        @NotNull
        private static final Column competitionIdColumn;
        @NotNull
        private static final Column competitionNameColumn;
        @NotNull
        private static final Column competitionTypeColumn;
        @NotNull
        private static final Column[] columns;
        /**
         * Assigned before the static block runs, which works because the private constructor reads
         * no field.
         */
        public static final CompetitionColumns instance = new CompetitionColumns();
        @NotNull
        private static final Column openedAtColumn;
        @NotNull
        private static final Column prizeDescriptionColumn;
        @NotNull
        private static final Column prizeImageColumn;
        @NotNull
        private static final Column prizeNameColumn;
        @NotNull
        private static final Column prizeTypeColumn;
        @NotNull
        private static final Column retailerIdColumn;
        @NotNull
        private static final Column retailerLogoColumn;
        @NotNull
        private static final Column retailerNameColumn;
        @NotNull
        private static final Column retailerPrimaryColorColumn;
        @NotNull
        private static final Column retailerSecondaryLogoImageColumn;

        static {
            // Each Column pairs the name used as ContentValues key and cursor lookup with its
            // SQLite type; INT columns hold the two ids and the openedAt time, TEXT columns hold
            // the rest.
            Column competitionId = new Column("competitionId", "INT");
            competitionIdColumn = competitionId;
            Column competitionType = new Column("competitionType", "TEXT");
            competitionTypeColumn = competitionType;
            Column competitionName = new Column("competitionName", "TEXT");
            competitionNameColumn = competitionName;
            Column competitionDescription = new Column("competitionDescription", "TEXT");
            competitionDescriptionColumn = competitionDescription;
            Column retailerId = new Column("retailerId", "INT");
            retailerIdColumn = retailerId;
            Column retailerLogo = new Column("retailerLogo", "TEXT");
            retailerLogoColumn = retailerLogo;
            Column retailerName = new Column("retailerName", "TEXT");
            retailerNameColumn = retailerName;
            Column retailerSecondaryLogoImage = new Column("retailerSecondaryLogoImage", "TEXT");
            retailerSecondaryLogoImageColumn = retailerSecondaryLogoImage;
            // retailerPrimaryColor is part of the schema, is read in readRow and is
            // written by toContentValues.
            Column retailerPrimaryColor = new Column("retailerPrimaryColor", "TEXT");
            retailerPrimaryColorColumn = retailerPrimaryColor;
            Column openedAt = new Column("openedAt", "INT");
            openedAtColumn = openedAt;
            Column prizeType = new Column("prizeType", "TEXT");
            prizeTypeColumn = prizeType;
            Column prizeName = new Column("prizeName", "TEXT");
            prizeNameColumn = prizeName;
            Column prizeDescription = new Column("prizeDescription", "TEXT");
            prizeDescriptionColumn = prizeDescription;
            Column prizeImage = new Column("prizeImage", "TEXT");
            prizeImageColumn = prizeImage;
            // This array fixes the CREATE TABLE column order after the id primary key; adding a
            // column here creates it only in new tables, since createTable uses IF NOT EXISTS and
            // an existing table keeps its columns.
            columns = new Column[]{competitionId, competitionType, competitionName, competitionDescription, retailerId, retailerLogo, retailerName, retailerSecondaryLogoImage, retailerPrimaryColor, openedAt, prizeType, prizeName, prizeDescription, prizeImage};
        }

        private CompetitionColumns() {
        }

        @NotNull
        public final Column getCompetitionIdColumn() {
            return competitionIdColumn;
        }

        @NotNull
        public final Column getCompetitionTypeColumn() {
            return competitionTypeColumn;
        }

        @NotNull
        public final Column getCompetitionNameColumn() {
            return competitionNameColumn;
        }

        @NotNull
        public final Column getCompetitionDescriptionColumn() {
            return competitionDescriptionColumn;
        }

        @NotNull
        public final Column getRetailerIdColumn() {
            return retailerIdColumn;
        }

        @NotNull
        public final Column getRetailerLogoColumn() {
            return retailerLogoColumn;
        }

        @NotNull
        public final Column getRetailerNameColumn() {
            return retailerNameColumn;
        }

        @NotNull
        public final Column getRetailerSecondaryLogoImageColumn() {
            return retailerSecondaryLogoImageColumn;
        }

        @NotNull
        public final Column getRetailerPrimaryColorColumn() {
            return retailerPrimaryColorColumn;
        }

        @NotNull
        public final Column getOpenedAtColumn() {
            return openedAtColumn;
        }

        @NotNull
        public final Column getPrizeTypeColumn() {
            return prizeTypeColumn;
        }

        @NotNull
        public final Column getPrizeNameColumn() {
            return prizeNameColumn;
        }

        @NotNull
        public final Column getPrizeDescriptionColumn() {
            return prizeDescriptionColumn;
        }

        @NotNull
        public final Column getPrizeImageColumn() {
            return prizeImageColumn;
        }

        @NotNull
        public final Column[] getColumns() {
            return columns;
        }
    }

    private CompetitionTable() {
        // The table name COMPETITION must match the literals CompetitionsDatabase uses in
        // onUpgrade and clearTables.
        super("COMPETITION", CompetitionColumns.instance.getColumns());
    }

    @Override
    @NotNull
    protected ContentValues toContentValues(@NotNull CompetitionEntry t, @Nullable Long id) {
        // A fresh ContentValues on each call; Table.insertRow hands it straight to
        // insertWithOnConflict, so every column put here is written on each insert.
        ContentValues values = new ContentValues();
        CompetitionColumns competitionColumns = CompetitionColumns.instance;
        // The entry's own id is stored in the competitionId column.
        values.put(competitionColumns.getCompetitionIdColumn().getName(), t.getId());
        // A null competition stores NULL in every competition and retailer column. A null retailer
        // alone clears only the five retailer columns that are written.
        values.put(competitionColumns.getCompetitionTypeColumn().getName(), t.getCompetition() != null ? t.getCompetition().getType() : null);
        values.put(competitionColumns.getCompetitionNameColumn().getName(), t.getCompetition() != null ? t.getCompetition().getName() : null);
        values.put(competitionColumns.getCompetitionDescriptionColumn().getName(), t.getCompetition() != null ? t.getCompetition().getDescription() : null);
        // retailerId is NULL when either the competition or its retailer is missing; checking the
        // competition first keeps getRetailer() from being called on a null competition.
        values.put(competitionColumns.getRetailerIdColumn().getName(), t.getCompetition() != null && t.getCompetition().getRetailer() != null ? t.getCompetition().getRetailer().getId() : null);
        values.put(competitionColumns.getRetailerLogoColumn().getName(), t.getCompetition() != null && t.getCompetition().getRetailer() != null ? t.getCompetition().getRetailer().getLogo() : null);
        values.put(competitionColumns.getRetailerNameColumn().getName(), t.getCompetition() != null && t.getCompetition().getRetailer() != null ? t.getCompetition().getRetailer().getName() : null);
        values.put(competitionColumns.getRetailerSecondaryLogoImageColumn().getName(), t.getCompetition() != null && t.getCompetition().getRetailer() != null ? t.getCompetition().getRetailer().getSecondaryLogoImage() : null);
        values.put(competitionColumns.getRetailerPrimaryColorColumn().getName(), t.getCompetition() != null && t.getCompetition().getRetailer() != null ? t.getCompetition().getRetailer().getPrimaryColor() : null);
        // openedAt is stored as its getTime() value, so a missing date becomes 0 rather than NULL,
        // and readRow cannot tell it apart from a stored 0.
        values.put(competitionColumns.getOpenedAtColumn().getName(), Long.valueOf(t.getOpenedAt() != null ? t.getOpenedAt().getTime() : 0));
        // A null prize writes NULL into all four prize columns, since each of those puts checks
        // getPrize() on its own.
        values.put(competitionColumns.getPrizeTypeColumn().getName(), t.getPrize() != null ? t.getPrize().getType() : null);
        values.put(competitionColumns.getPrizeNameColumn().getName(), t.getPrize() != null ? t.getPrize().getName() : null);
        values.put(competitionColumns.getPrizeDescriptionColumn().getName(), t.getPrize() != null ? t.getPrize().getDescription() : null);
        values.put(competitionColumns.getPrizeImageColumn().getName(), t.getPrize() != null ? t.getPrize().getImage() : null);
        return values;
    }

    @Override
    @NotNull
    protected CompetitionEntry readRow(@NotNull Cursor cursor) {
        // Every lookup goes through SqliteUtilsKt by column name, so the cursor must come from a
        // SELECT that includes these columns, as the SELECT * in Table does.
        CompetitionColumns competitionColumns = CompetitionColumns.instance;
        // Always builds a non-null Competition, Retailer and Prize, so an entry saved with a null
        // competition, retailer or prize reads back with those objects present and their fields
        // taken from the NULL columns. The argument orders differ from the column order: Retailer
        // takes id, logo, name, secondary logo image, primary color; Competition takes the
        // retailer, then type, name, description; Prize takes name, description, type, image.
        // Swapping two string arguments would still compile and mix fields.
        return new CompetitionEntry(SqliteUtilsKt.getInt(cursor, competitionColumns.getCompetitionIdColumn().getName()), new Competition(new Retailer(Integer.valueOf(SqliteUtilsKt.getInt(cursor, competitionColumns.getRetailerIdColumn().getName())), SqliteUtilsKt.getString(cursor, competitionColumns.getRetailerLogoColumn().getName()), SqliteUtilsKt.getString(cursor, competitionColumns.getRetailerNameColumn().getName()), SqliteUtilsKt.getString(cursor, competitionColumns.getRetailerSecondaryLogoImageColumn().getName()), SqliteUtilsKt.getString(cursor, competitionColumns.getRetailerPrimaryColorColumn().getName())), SqliteUtilsKt.getString(cursor, competitionColumns.getCompetitionTypeColumn().getName()), SqliteUtilsKt.getString(cursor, competitionColumns.getCompetitionNameColumn().getName()), SqliteUtilsKt.getString(cursor, competitionColumns.getCompetitionDescriptionColumn().getName()), null, 16, null), SqliteUtilsKt.getDate(cursor, competitionColumns.getOpenedAtColumn().getName()), new Prize(SqliteUtilsKt.getString(cursor, competitionColumns.getPrizeNameColumn().getName()), SqliteUtilsKt.getString(cursor, competitionColumns.getPrizeDescriptionColumn().getName()), SqliteUtilsKt.getString(cursor, competitionColumns.getPrizeTypeColumn().getName()), SqliteUtilsKt.getString(cursor, competitionColumns.getPrizeImageColumn().getName())), null, null, 48, null);
    }
}
