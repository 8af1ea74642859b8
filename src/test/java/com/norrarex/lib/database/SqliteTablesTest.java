/*
 * Round-trips model objects through the SQLite tables of YoyoSQLiteOpenHelper. Each test opens a
 * writable database from a fresh helper, and tearDown closes it. The tests insert through a
 * table's singleton instance and read back through query or find-by-id. They check that nested
 * objects such as rewards, progress and retailers survive storage, that a null payload stores
 * nothing, and that the competition entries table exists in a fresh database.
 */
package com.norrarex.lib.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.norrarex.lib.io.model.yoyo.Competition;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.Prize;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.Retailer;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStatsPayload;
import com.norrarex.lib.io.model.yoyo.RewardReferralCampaign;
import com.norrarex.lib.io.model.yoyo.UserReferredProgress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SqliteTablesTest {

    private YoyoSQLiteOpenHelper helper;
    /**
     * The writable database opened from the helper, which each test passes to the table methods.
     */
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        // onCreate makes every table the helper lists.
        helper = new YoyoSQLiteOpenHelper(RuntimeEnvironment.getApplication(), null);
        db = helper.getWritableDatabase();
    }

    @After
    public void tearDown() {
        // Closing the helper after each test releases the database before the next setUp opens
        // another.
        helper.close();
    }

    @Test
    public void aReferralCampaignRowReadsBackWithItsReward() {
        // The campaign nests a reward and a progress object, so the checks below cover fields
        // stored for both.
        ReferredCampaign campaign = new ReferredCampaign(new RewardReferralCampaign("stamps", "Free coffee", 2, true),
                "Cafe One", new UserReferredProgress(1, 3), 9, "Bring a friend", 77L, "Refer", "Both get a coffee",
                "http://img/1.png", new Date(1_700_000_000_000L), new Date(1_800_000_000_000L));

        ReferralCampaignTable.instance.insertAll(db, null, Arrays.asList(campaign));
        // With null arguments, query returns every row, and exactly one must come back.
        List<ReferredCampaign> rows = ReferralCampaignTable.instance.query(db, null, null, null, null, new ArrayList<>());

        assertEquals(1, rows.size());
        ReferredCampaign back = rows.get(0);
        assertEquals("stamps", back.getReward().getType());
        assertEquals("Free coffee", back.getReward().getName());
        assertEquals(2, back.getReward().getQuantity());
        // getRewardImmediately returns a boxed Boolean, so it is compared with Boolean.TRUE.
        assertEquals(Boolean.TRUE, back.getReward().getRewardImmediately());
        assertEquals("Cafe One", back.getRetailerName());
        assertEquals(3, back.getUserProgress().getEarnedRewards());
        // Date equality compares milliseconds, so the end date must round-trip exactly.
        assertEquals(new Date(1_800_000_000_000L), back.getEndDate());
    }

    @Test
    public void aPayloadIsFoundByItsRowIdAndANullOneIsNotStored() {
        RetailerLoyaltyStatsPayload payload = new RetailerLoyaltyStatsPayload(new Date(1_750_000_000_000L), 5, "Deli", 4, 1, 120, "6338000012345");

        // insertOrNull returns the new row's id, which is then used to look the row up in the "id"
        // column.
        Long rowId = RetailerLoyaltyStatsTable.instance.insertOrNull(db, null, payload);
        RetailerLoyaltyStatsPayload back = RetailerLoyaltyStatsTable.instance.findFirstById(rowId, "id", db);

        assertEquals("Deli", back.getRetailerName());
        // getPoints returns a boxed Integer, so it is compared with Integer.valueOf(120).
        assertEquals(Integer.valueOf(120), back.getPoints());
        assertEquals("6338000012345", back.getBarcode());
        // The creation time read back as milliseconds must equal the value passed in.
        assertEquals(1_750_000_000_000L, back.getCreatedAtFromLong());
        // A null payload must return null instead of a row id.
        assertEquals(null, RetailerLoyaltyStatsTable.instance.insertOrNull(db, null, null));
        // Only one row was stored, so rowId + 1 must find nothing. If the null insert had added a
        // row, it would sit at that id.
        assertTrue(RetailerLoyaltyStatsTable.instance.findAllById(rowId + 1, "id", db).isEmpty());
    }

    @Test
    public void aCompetitionEntryReadsBackWithItsRetailersColour() {
        // The retailer carries a primary colour, which must survive being nested inside
        // competition inside entry.
        Retailer retailer = new Retailer(11, "http://img/logo.png", "Cafe One", null, "#AA3300");
        CompetitionEntry entry = new CompetitionEntry(5, new Competition(retailer, "scratch", "Win a mug", "Scratch to win", null),
                null, new Prize("Mug", "A mug", "physical", null), "http://game/5", new Date(1_800_000_000_000L));

        CompetitionEntryTable.competitionEntryTable.insertAll(db, null, Arrays.asList(entry));
        CompetitionEntry back = CompetitionEntryTable.competitionEntryTable.query(db, null, null, null, null, new ArrayList<>()).get(0);

        assertEquals("Cafe One", back.getCompetition().getRetailer().getName());
        assertEquals("#AA3300", back.getCompetition().getRetailer().getPrimaryColor());
    }

    /**
     * An empty result from the fresh database shows the table exists, because querying a missing
     * table would throw SQLiteException.
     */
    @Test
    public void theCompetitionEntriesTableTheCacheReadsAtStartIsMade() {
        // AppDataCache loads the stored entries at every start (ArticleTableLoader).
        assertTrue(CompetitionEntryTable.competitionEntryTable.query(db, null, null, null, null, new ArrayList<>()).isEmpty());
    }
}
