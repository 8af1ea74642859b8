package com.norrarex.lib.cache;

import static org.junit.Assert.assertEquals;

import com.norrarex.lib.io.model.yoyo.StampCard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StampCardRepositoryTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.startStandInAndLogin();
    }

    @Test
    public void stampCardsAreStoredPublishedAndRefreshedPerRetailer() {
        StampCardRepository repository = new StampCardRepository();

        List<StampCard> all = repository.getStampCards(null, null, false).blockingLast();
        assertEquals(2, all.size());
        assertEquals(2, AppDataCache.INSTANCE.getStampCards().getValue().size());

        // Cached first, then the retailer's refreshed cards; the other retailer's stay stored.
        List<List<StampCard>> coffee = repository.getStampCards(null, 11L, true).toList().blockingGet();
        assertEquals(1, coffee.get(0).size());
        assertEquals(4, coffee.get(coffee.size() - 1).get(0).getCount());
        assertEquals(2, AppDataCache.INSTANCE.getStampCards().getValue().size());
    }
}
