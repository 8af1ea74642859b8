/*
 * Creates the competition table in an in-memory SQLite database and inserts two entries, then
 * reads them back ordered by competitionId. The first entry is opened, with a date and a prize;
 * the second is unopened, with a null date and prize. The checks cover the nested competition, the
 * retailer's name, id and colour, the prize, and how the nulls come back.
 */
package com.norrarex.norrarex.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import com.norrarex.lib.io.model.yoyo.Competition;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.Prize;
import com.norrarex.lib.io.model.yoyo.Retailer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Competition entries kept on the device and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CompetitionTableTest {

    @Test
    public void storesEntriesWithTheirCompetitionRetailerAndPrize() {
        // create(null) opens an in-memory database that is discarded on close.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        CompetitionTable table = CompetitionTable.INSTANCE;
        table.createTable(db);
        Retailer retailer = new Retailer(4, "logo.png", "Corner Cafe", "logo2.png", "#fff");
        table.insertRow(db, null, new CompetitionEntry(7, new Competition(retailer, "SCRATCH", "Spring draw", "Win a mug", null),
                new Date(1500), new Prize("Mug", "A mug", "PHYSICAL", "mug.png"), null, null));
        // Not yet opened: no date, and no prize drawn.
        table.insertRow(db, null, new CompetitionEntry(9, new Competition(retailer, "SPIN", "Wheel", null, null), null, null, null, null));

        // Rows are ordered by the competitionId column, which the test relies on for get(0) to be
        // entry 7 and get(1) entry 9.
        List<CompetitionEntry> entries = table.queryList(db, null, null, "competitionId", null, new ArrayList<>());
        assertEquals(2, entries.size());
        CompetitionEntry opened = entries.get(0);
        assertEquals(7, opened.getId());
        assertEquals("Spring draw", opened.getCompetition().getName());
        assertEquals("Corner Cafe", opened.getCompetition().getRetailer().getName());
        // The retailer id comes back as an Integer, so it is compared with a boxed 4.
        assertEquals(Integer.valueOf(4), opened.getCompetition().getRetailer().getId());
        assertEquals("#fff", opened.getCompetition().getRetailer().getPrimaryColor());
        // Date(1500) is 1500 ms after the epoch; equality shows the date is stored to the
        // millisecond.
        assertEquals(new Date(1500), opened.getOpenedAt());
        assertEquals("Mug", opened.getPrize().getName());
        CompetitionEntry unopened = entries.get(1);
        assertNull(unopened.getOpenedAt());
        // An entry inserted with a null prize comes back with a Prize object whose name is null,
        // not with a null prize.
        assertNull(unopened.getPrize().getName());
        db.close();
    }
}
