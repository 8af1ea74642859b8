package com.norrarex.lib.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrarex.lib.io.model.yoyo.Voucher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class VoucherCacheTest {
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

    private static String vouchers(String... items) {
        return "{\"status\":\"success\",\"data\":{\"vouchers\":[" + String.join(",", items) + "]}}";
    }

    private static String voucher(long id, String name, boolean valid) {
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"retailerId\":3,\"isValid\":" + valid + "}";
    }

    @Test
    public void vouchersAreLoadedStoredAndRefreshed() throws Exception {
        server.enqueue(TestBackend.json(vouchers(voucher(1, "Free coffee", true), voucher(2, "Used up", false))));
        server.enqueue(TestBackend.json(vouchers(voucher(3, "Free cake", true))));
        VoucherCache cache = new VoucherCache();

        List<Voucher> first = cache.getVouchers(null, false, null, false, null).blockingLast();
        assertEquals(1, first.size());
        assertEquals("Free coffee", first.get(0).getName());
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/v5/users/7/vouchers", request.getPath());
        assertEquals("token-7", request.getHeader("Yoyo-Token"));

        List<Voucher> refreshed = cache.getVouchers(null, false, null, false, null).blockingLast();
        assertEquals(3L, refreshed.get(0).getId());
        assertEquals(1, AppDataCache.INSTANCE.getVouchers().getValue().size());
        assertEquals(3L, AppDataCache.INSTANCE.getVouchers().getValue().get(0).getId());
    }

    @Test
    public void aFailedRefreshFallsBackToTheStoredVouchers() {
        server.enqueue(TestBackend.json(vouchers(voucher(1, "Free coffee", true))));
        server.enqueue(new MockResponse().setResponseCode(500));
        VoucherCache cache = new VoucherCache();
        cache.getVouchers(null, false, null, false, null).blockingLast();

        List<Voucher> fallback = cache.getVouchers(null, false, null, false, null).blockingLast();

        assertEquals(1, fallback.size());
        assertTrue(fallback.get(0).getName().contains("coffee"));
    }
}
