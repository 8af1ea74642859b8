package com.norrarex.lib.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrarex.backend.BackendStandIn;
import com.norrarex.lib.io.model.yoyo.Voucher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VoucherCacheTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.startStandInAndLogin();
    }

    private static Voucher named(List<Voucher> vouchers, String name) {
        for (Voucher voucher : vouchers) {
            if (name.equals(voucher.getName())) {
                return voucher;
            }
        }
        throw new AssertionError(name + " not in " + vouchers);
    }

    @Test
    public void vouchersAreLoadedIntoTheCacheAndARedemptionRefreshesThem() {
        VoucherCache cache = new VoucherCache();

        List<Voucher> loaded = cache.getVouchers(null, false, null, false, null).blockingLast();
        Voucher coffee = named(loaded, "Free flat white");
        assertEquals(11L, coffee.getRetailerId());
        named(AppDataCache.INSTANCE.getVouchers().getValue(), "Free flat white");

        Voucher started = cache.getVoucher(named(loaded, "£2 off any bowl").getId()).blockingGet();

        assertEquals(1, started.getRedemptions());
        assertEquals(1, named(AppDataCache.INSTANCE.getVouchers().getValue(), "£2 off any bowl").getRedemptions());
    }

    @Test
    public void whenTheServerIsDownTheStoredVouchersAreServed() throws Exception {
        VoucherCache cache = new VoucherCache();
        cache.getVouchers(null, false, null, false, null).blockingLast();
        BackendStandIn.stop();
        try {
            List<Voucher> fallback = cache.getVouchers(null, false, null, false, null).blockingLast();
            assertTrue(fallback.size() >= 1);
            named(fallback, "Free flat white");
        } finally {
            BackendStandIn.start();
        }
    }
}
