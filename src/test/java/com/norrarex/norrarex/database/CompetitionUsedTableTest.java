/*
 * Creates the opened-competitions table in an in-memory SQLite database and stores two records,
 * one with a null name. It reads them back both unfiltered and filtered by competitionId.
 */
package com.norrarex.norrarex.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.norrarex.norrarex.model.CompetitionRecord;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The competition entries the user has opened, kept and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CompetitionUsedTableTest {

    @Test
    public void storesAndReadsOpenedCompetitionEntries() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        CompetitionUsedTable table = CompetitionUsedTable.instance;
        table.createTable(db);

        table.insertRow(db, null, new CompetitionRecord(7, "Spring draw"));
        table.insertRow(db, null, new CompetitionRecord(9, null));

        List<CompetitionRecord> all = table.queryList(db, null, null, null, null, new ArrayList<>());
        assertEquals(2, all.size());
        // contains relies on CompetitionRecord equality; order is not checked because the query
        // sets no ordering.
        assertTrue(all.contains(new CompetitionRecord(7, "Spring draw")));
        assertTrue(all.contains(new CompetitionRecord(9, null)));

        // The ? placeholder is bound to "7", so only the record with competition id 7 matches.
        List<CompetitionRecord> one = table.queryList(db, "competitionId = ?", new String[]{"7"}, null, null, new ArrayList<>());
        assertEquals(1, one.size());
        db.close();
    }
}
