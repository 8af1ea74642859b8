package com.norrarex.lib.cache;

import static org.junit.Assert.assertEquals;

import com.norrarex.lib.io.model.yoyo.StampCard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class StampCardRepositoryTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        TestBackend.signIn(7L, "token-7");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String stampCard(long id, long retailerId, int count) {
        return "{\"id\":" + id + ",\"name\":\"Coffee card\",\"retailerId\":" + retailerId + ",\"count\":" + count
                + ",\"max\":8,\"isAvailableForAllOutlets\":true}";
    }

    @Test
    public void stampCardsAreStoredPublishedAndServedFromTheStoreWhenARefreshFails() {
        server.enqueue(TestBackend.json("{\"status\":\"success\",\"data\":{\"stampCards\":["
                + stampCard(1, 3, 2) + "," + stampCard(2, 4, 5) + "]}}"));
        server.enqueue(new MockResponse().setResponseCode(503));
        StampCardRepository repository = new StampCardRepository();

        List<StampCard> loaded = repository.getStampCards(null, null, false).blockingLast();
        assertEquals(2, loaded.size());
        assertEquals(2, AppDataCache.INSTANCE.getStampCards().getValue().size());

        List<StampCard> refreshed = repository.getStampCards(null, 4L, false).blockingLast();
        assertEquals(1, refreshed.size());
        assertEquals(5, refreshed.get(0).getCount());
    }
}
