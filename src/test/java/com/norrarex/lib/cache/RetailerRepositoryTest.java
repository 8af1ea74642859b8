package com.norrarex.lib.cache;

import static org.junit.Assert.assertEquals;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class RetailerRepositoryTest {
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

    private static String space(int retailerId, String name, int orderingKey) {
        return "{\"retailerId\":" + retailerId + ",\"name\":\"" + name + "\",\"type\":\"retailer\",\"invisible\":false,\"orderingKey\":" + orderingKey + "}";
    }

    @Test
    public void retailerSpacesAreLoadedStoredAndRefreshedFromTheStoreFirst() {
        server.enqueue(TestBackend.json("{\"status\":\"success\",\"data\":{\"retailerSpaces\":["
                + space(3, "Bakery", 2) + "," + space(4, "Cafe", 1) + "]}}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        RetailerRepository repository = new RetailerRepository();

        List<List<RetailerSpace>> first = repository.getRetailerSpaces().toList().blockingGet();
        List<RetailerSpace> loaded = first.get(first.size() - 1);
        assertEquals(2, loaded.size());
        assertEquals(2, AppDataCache.INSTANCE.getRetailerSpaces().getValue().size());

        // The refresh fails: the stored spaces come first, then again as the fallback.
        List<List<RetailerSpace>> refresh = repository.getRetailerSpaces().toList().blockingGet();
        assertEquals(2, refresh.get(0).size());
        assertEquals(2, refresh.get(refresh.size() - 1).size());
    }
}
