/*
 * Stores competition entries as flat rows in the CompetitionEntries table, with one column for
 * each leaf value of the entry and of its nested competition, retailer and prize. readRow reads
 * every column by name, then builds the Retailer, the Competition that holds it and the Prize, and
 * wraps them in a CompetitionEntry. toContentValues walks the same graph the other way and writes
 * null for any field whose parent object is absent. Both directions get column names from the one
 * CompetitionEntryColumns instance, whose array also defines the columns handed to the base table,
 * so a new field needs a column definition, an array entry, a read and a write.
 */
package com.norrarex.lib.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.Competition;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.Prize;
import com.norrarex.lib.io.model.yoyo.Retailer;

import java.util.Date;

public final class CompetitionEntryTable extends DatabaseTable<CompetitionEntry> {

    /**
     * This is the only instance, because the constructor is private.
     */
    public static final CompetitionEntryTable competitionEntryTable = new CompetitionEntryTable();

    private CompetitionEntryTable() {
        // The base class receives the same static array that CompetitionEntryColumns exposes, so
        // that array's order and contents define this table's columns.
        super("CompetitionEntries", CompetitionEntryColumns.INSTANCE.getAllColumns());
    }

    /**
     * Reads the row at the cursor's current position and does not move the cursor. Values are
     * fetched by column name, so the order of the reads below need not match the array order.
     */
    @Override
    protected CompetitionEntry readRow(Cursor cursor) {
        // The competitionId column holds the entry's own id, written from getId(). It becomes the
        // first CompetitionEntry constructor argument.
        int competitionId = SqliteUtilsKt.getInt(cursor, CompetitionEntryColumns.INSTANCE.getCompetitionIdColumn().getName());
        String competitionType = SqliteUtilsKt.getString(cursor, CompetitionEntryColumns.INSTANCE.getCompetitionTypeColumn().getName());
        String competitionName = SqliteUtilsKt.getString(cursor, CompetitionEntryColumns.INSTANCE.getCompetitionNameColumn().getName());
        String competitionDescription = SqliteUtilsKt.getString(cursor, CompetitionEntryColumns.INSTANCE.getCompetitionDescriptionColumn().getName());
        String competitionTermsAndConditionsUrl = SqliteUtilsKt.getString(cursor, CompetitionEntryColumns.INSTANCE.getCompetitionTermsAndConditionsUrlColumn().getName());
        int retailerId = SqliteUtilsKt.getInt(cursor, CompetitionEntryColumns.INSTANCE.getRetailerIdColumn().getName());
        String retailerLogo = SqliteUtilsKt.getString(cursor, CompetitionEntryColumns.INSTANCE.getRetailerLogoColumn().getName());
        String retailerName = SqliteUtilsKt.getString(cursor, CompetitionEntryColumns.INSTANCE.getRetailerNameColumn().getName());
        String retailerSecondaryLogoImage = SqliteUtilsKt.getString(cursor, CompetitionEntryColumns.INSTANCE.getRetailerSecondaryLogoImageColumn().getName());
        String retailerPrimaryColor = SqliteUtilsKt.getString(cursor, CompetitionEntryColumns.INSTANCE.getRetailerPrimaryColorColumn().getName());
        // openedAt and expiresAt sit in INT columns that toContentValues fills with Date.getTime()
        // milliseconds.
        Date openedAt = SqliteUtilsKt.getDate(cursor, CompetitionEntryColumns.INSTANCE.getOpenedAtColumn().getName());
        String prizeType = SqliteUtilsKt.getString(cursor, CompetitionEntryColumns.INSTANCE.getPrizeTypeColumn().getName());
        String prizeName = SqliteUtilsKt.getString(cursor, CompetitionEntryColumns.INSTANCE.getPrizeNameColumn().getName());
        String prizeDescription = SqliteUtilsKt.getString(cursor, CompetitionEntryColumns.INSTANCE.getPrizeDescriptionColumn().getName());
        String prizeImage = SqliteUtilsKt.getString(cursor, CompetitionEntryColumns.INSTANCE.getPrizeImageColumn().getName());
        String gameSessionUrl = SqliteUtilsKt.getString(cursor, CompetitionEntryColumns.INSTANCE.getGameSessionUrlColumn().getName());
        Date expiresAt = SqliteUtilsKt.getDate(cursor, CompetitionEntryColumns.INSTANCE.getExpiresAtColumn().getName());

        // Each inner object is built before the one that holds it: Competition takes the Retailer,
        // and CompetitionEntry takes the Competition and the Prize. Retailer, Competition and
        // Prize are always created here, even when their columns were written as null.
        Retailer retailer = new Retailer(retailerId, retailerLogo, retailerName, retailerSecondaryLogoImage, retailerPrimaryColor);

        Competition competition = new Competition(retailer, competitionType, competitionName, competitionDescription, competitionTermsAndConditionsUrl);

        // The Prize arguments run name, description, type, image, which differs from the column
        // order of type, name, description, image.
        Prize prize = new Prize(prizeName, prizeDescription, prizeType, prizeImage);

        // The entry id read from competitionId goes first, then the nested objects and the two
        // dates in constructor order.
        return new CompetitionEntry(competitionId, competition, openedAt, prize, gameSessionUrl, expiresAt);

    }

    /**
     * The primaryKey argument is not read; every value comes from the entry itself. Each nested
     * getter is guarded, so a missing competition, retailer or prize writes nulls to its columns
     * instead of throwing a NullPointerException.
     */
    @Override
    protected ContentValues toContentValues(CompetitionEntry competitionEntry, Long primaryKey) {
        // A new ContentValues is made on each call. Its keys are the column names, so they match
        // the columns declared in allColumns.
        ContentValues cv = new ContentValues();

        cv.put(CompetitionEntryColumns.INSTANCE.getCompetitionIdColumn().getName(), competitionEntry.getId());
        cv.put(CompetitionEntryColumns.INSTANCE.getCompetitionTypeColumn().getName(), competitionEntry.getCompetition() != null ? competitionEntry.getCompetition().getType() : null);
        cv.put(CompetitionEntryColumns.INSTANCE.getCompetitionNameColumn().getName(), competitionEntry.getCompetition() != null ? competitionEntry.getCompetition().getName() : null);
        cv.put(CompetitionEntryColumns.INSTANCE.getCompetitionDescriptionColumn().getName(), competitionEntry.getCompetition() != null ? competitionEntry.getCompetition().getDescription() : null);
        cv.put(CompetitionEntryColumns.INSTANCE.getCompetitionTermsAndConditionsUrlColumn().getName(), competitionEntry.getCompetition() != null ? competitionEntry.getCompetition().getTermsAndConditionsUrl() : null);
        // The retailer columns need two guards, first the competition and then its retailer. For
        // example, an entry whose competition has no retailer writes null to all five retailer
        // columns but still writes the competition's type, name, description and terms URL.
        cv.put(CompetitionEntryColumns.INSTANCE.getRetailerIdColumn().getName(), competitionEntry.getCompetition() != null ? competitionEntry.getCompetition().getRetailer() != null ? competitionEntry.getCompetition().getRetailer().getId() : null : null);
        cv.put(CompetitionEntryColumns.INSTANCE.getRetailerLogoColumn().getName(), competitionEntry.getCompetition() != null ? competitionEntry.getCompetition().getRetailer() != null ? competitionEntry.getCompetition().getRetailer().getLogo() : null : null);
        cv.put(CompetitionEntryColumns.INSTANCE.getRetailerNameColumn().getName(), competitionEntry.getCompetition() != null ? competitionEntry.getCompetition().getRetailer() != null ? competitionEntry.getCompetition().getRetailer().getName() : null : null);
        cv.put(CompetitionEntryColumns.INSTANCE.getRetailerSecondaryLogoImageColumn().getName(), competitionEntry.getCompetition() != null ? competitionEntry.getCompetition().getRetailer() != null ? competitionEntry.getCompetition().getRetailer().getSecondaryLogoImage() : null : null);
        cv.put(CompetitionEntryColumns.INSTANCE.getRetailerPrimaryColorColumn().getName(), competitionEntry.getCompetition() != null ? competitionEntry.getCompetition().getRetailer() != null ? competitionEntry.getCompetition().getRetailer().getPrimaryColor() : null : null);
        // A null openedAt is written as 0L rather than null, so this column always receives a
        // number. A Date one second after the epoch is stored as 1000.
        cv.put(CompetitionEntryColumns.INSTANCE.getOpenedAtColumn().getName(), competitionEntry.getOpenedAt() != null ? competitionEntry.getOpenedAt().getTime() : 0L);
        cv.put(CompetitionEntryColumns.INSTANCE.getPrizeTypeColumn().getName(), competitionEntry.getPrize() != null ? competitionEntry.getPrize().getType() : null);
        cv.put(CompetitionEntryColumns.INSTANCE.getPrizeNameColumn().getName(), competitionEntry.getPrize() != null ? competitionEntry.getPrize().getName() : null);
        cv.put(CompetitionEntryColumns.INSTANCE.getPrizeDescriptionColumn().getName(), competitionEntry.getPrize() != null ? competitionEntry.getPrize().getDescription() : null);
        cv.put(CompetitionEntryColumns.INSTANCE.getPrizeImageColumn().getName(), competitionEntry.getPrize() != null ? competitionEntry.getPrize().getImage() : null);
        // gameSessionUrl sits directly on the entry, so it needs no guard, and a null URL is put
        // as null.
        cv.put(CompetitionEntryColumns.INSTANCE.getGameSessionUrlColumn().getName(), competitionEntry.getGameSessionUrl());
        // The expiry follows the same rule as openedAt: a missing value becomes 0L.
        cv.put(CompetitionEntryColumns.INSTANCE.getExpiresAtColumn().getName(), competitionEntry.getExpiresAt() != null ? competitionEntry.getExpiresAt().getTime() : 0L);
        return cv;
    }

    /**
     * Holds the column definitions as static finals, reached through the getters on INSTANCE. The
     * class is private, so only this table uses them.
     */
    private static final class CompetitionEntryColumns {

        /**
         * INSTANCE only gives the getters a receiver. All definitions are static, so every access
         * sees the same objects.
         */
        public static final CompetitionEntryColumns INSTANCE = new CompetitionEntryColumns();

        /**
         * These names are the SQL column names used in the column array and in every read and
         * write above, so renaming one changes the stored column.
         */
        private static final DatabaseTable.ColumnDef competitionIdColumn = new DatabaseTable.ColumnDef("competitionId", "INT");
        private static final DatabaseTable.ColumnDef competitionTypeColumn = new DatabaseTable.ColumnDef("competitionType", "TEXT");
        private static final DatabaseTable.ColumnDef competitionNameColumn = new DatabaseTable.ColumnDef("competitionName", "TEXT");
        private static final DatabaseTable.ColumnDef competitionDescriptionColumn = new DatabaseTable.ColumnDef("competitionDescription", "TEXT");
        private static final DatabaseTable.ColumnDef competitionTermsAndConditionsUrlColumn = new DatabaseTable.ColumnDef("competitionTermsAndConditionsUrl", "TEXT");
        private static final DatabaseTable.ColumnDef retailerIdColumn = new DatabaseTable.ColumnDef("retailerId", "INT");
        private static final DatabaseTable.ColumnDef retailerLogoColumn = new DatabaseTable.ColumnDef("retailerLogo", "TEXT");
        private static final DatabaseTable.ColumnDef retailerNameColumn = new DatabaseTable.ColumnDef("retailerName", "TEXT");
        private static final DatabaseTable.ColumnDef retailerSecondaryLogoImageColumn = new DatabaseTable.ColumnDef("retailerSecondaryLogoImage", "TEXT");
        private static final DatabaseTable.ColumnDef retailerPrimaryColorColumn = new DatabaseTable.ColumnDef("retailerPrimaryColor", "TEXT");
        /**
         * Date columns are declared INT because they hold millisecond timestamps.
         */
        private static final DatabaseTable.ColumnDef openedAtColumn = new DatabaseTable.ColumnDef("openedAt", "INT");
        private static final DatabaseTable.ColumnDef prizeTypeColumn = new DatabaseTable.ColumnDef("prizeType", "TEXT");
        private static final DatabaseTable.ColumnDef prizeNameColumn = new DatabaseTable.ColumnDef("prizeName", "TEXT");
        private static final DatabaseTable.ColumnDef prizeDescriptionColumn = new DatabaseTable.ColumnDef("prizeDescription", "TEXT");
        private static final DatabaseTable.ColumnDef prizeImageColumn = new DatabaseTable.ColumnDef("prizeImage", "TEXT");
        private static final DatabaseTable.ColumnDef gameSessionUrlColumn = new DatabaseTable.ColumnDef("gameSessionUrl", "TEXT");
        private static final DatabaseTable.ColumnDef expiresAtColumn = new DatabaseTable.ColumnDef("expiresAt", "INT");

        /**
         * The array order sets the column order given to the base table, and each of the 17
         * definitions above appears exactly once.
         */
        private static final DatabaseTable.ColumnDef[] allColumns = {competitionIdColumn, competitionTypeColumn, competitionNameColumn, competitionDescriptionColumn, competitionTermsAndConditionsUrlColumn, retailerIdColumn, retailerLogoColumn, retailerNameColumn, retailerSecondaryLogoImageColumn, retailerPrimaryColorColumn, openedAtColumn, prizeTypeColumn, prizeNameColumn, prizeDescriptionColumn, prizeImageColumn, gameSessionUrlColumn, expiresAtColumn};

        public final DatabaseTable.ColumnDef getCompetitionIdColumn() {
            return competitionIdColumn;
        }

        public final DatabaseTable.ColumnDef getCompetitionTypeColumn() {
            return competitionTypeColumn;
        }

        public final DatabaseTable.ColumnDef getCompetitionNameColumn() {
            return competitionNameColumn;
        }

        public final DatabaseTable.ColumnDef getCompetitionDescriptionColumn() {
            return competitionDescriptionColumn;
        }

        public final DatabaseTable.ColumnDef getCompetitionTermsAndConditionsUrlColumn() {
            return competitionTermsAndConditionsUrlColumn;
        }

        public final DatabaseTable.ColumnDef getRetailerIdColumn() {
            return retailerIdColumn;
        }

        public final DatabaseTable.ColumnDef getRetailerLogoColumn() {
            return retailerLogoColumn;
        }

        public final DatabaseTable.ColumnDef getRetailerNameColumn() {
            return retailerNameColumn;
        }

        public final DatabaseTable.ColumnDef getRetailerSecondaryLogoImageColumn() {
            return retailerSecondaryLogoImageColumn;
        }

        public final DatabaseTable.ColumnDef getRetailerPrimaryColorColumn() {
            return retailerPrimaryColorColumn;
        }

        public final DatabaseTable.ColumnDef getOpenedAtColumn() {
            return openedAtColumn;
        }

        public final DatabaseTable.ColumnDef getPrizeTypeColumn() {
            return prizeTypeColumn;
        }

        public final DatabaseTable.ColumnDef getPrizeNameColumn() {
            return prizeNameColumn;
        }

        public final DatabaseTable.ColumnDef getPrizeDescriptionColumn() {
            return prizeDescriptionColumn;
        }

        public final DatabaseTable.ColumnDef getPrizeImageColumn() {
            return prizeImageColumn;
        }

        public final DatabaseTable.ColumnDef getGameSessionUrlColumn() {
            return gameSessionUrlColumn;
        }

        public final DatabaseTable.ColumnDef getExpiresAtColumn() {
            return expiresAtColumn;
        }

        public final DatabaseTable.ColumnDef[] getAllColumns() {
            return allColumns;
        }

        private CompetitionEntryColumns() {
        }

    }

}
