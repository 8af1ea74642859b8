package com.norrarex.ordering.voucherapply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.cache.VoucherCache;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.logging.CrashLogger;
import com.norrarex.norrarex.vouchers.VoucherRepositoryImpl;
import com.norrarex.ordering.Recorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Apply vouchers: the basket's eligible vouchers are shown from the user's cached vouchers; one the cache lacks is logged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VoucherApplyPresenterImplTest {

    /**
     * Records the calls made on the view, so the test can wait for showEligibleVouchers and read
     * its arguments.
     */
    private final Recorder screen = new Recorder();
    /**
     * Records the calls made on the crash logger; the missing voucher must show up here.
     */
    private final Recorder crashes = new Recorder();
    /**
     * The cache's contents as loaded in setUp; the test picks its known voucher from this list.
     */
    private List<Voucher> loaded;
    private VoucherApplyPresenterImpl presenter;

    @Before
    public void setUp() throws Exception {
        // The trampoline runs scheduled work on the calling thread instead of on background
        // threads, so the presenter's work happens inside the test's own calls.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestBackend.startStandInAndLogin();
        VoucherCache vouchers = new VoucherCache();
        // blockingLast waits for the stream to complete and keeps its last emission. The presenter
        // is given this same VoucherCache instance, so it sees the same vouchers.
        loaded = vouchers.getVouchers(null, false, null, false, null).blockingLast();
        // Observable.never() neither emits nor completes. The AppConfigService recorder is a
        // throwaway that the test never reads.
        presenter = new VoucherApplyPresenterImpl(screen.of(VoucherApplyView.class), Observable.never(),
                new VoucherRepositoryImpl(new Recorder().of(AppConfigService.class), vouchers), crashes.of(CrashLogger.class));
    }

    @After
    public void tearDown() {
        // Resets the scheduler hooks so the trampoline does not carry over into other test
        // classes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void eligibleVouchersAreShownFromTheCacheAndAMissingOneIsLogged() throws Exception {
        // Requires the cache to have loaded at least one voucher; on an empty list, get(0) throws.
        Voucher first = loaded.get(0);
        // The first entry mirrors a cached voucher, with its id narrowed to int. The second, id
        // 987654, is expected to be absent from the cache.
        ArrayList<VoucherOrdering> eligible = new ArrayList<>(List.of(
                new VoucherOrdering((int) first.getId(), first.getName(), null), new VoucherOrdering(987654, "Gone", null)));

        presenter.loadEligibleVouchers(eligible);

        // await returns the argument array of the recorded call; index 0 is the list that was
        // shown.
        @SuppressWarnings("unchecked")
        List<Voucher> shown = (List<Voucher>) screen.await("showEligibleVouchers")[0];
        // Only ids are compared. Exactly one voucher, the cached one, must be shown; the missing
        // entry is dropped, not shown as a placeholder.
        assertEquals(List.of(first.getId()), shown.stream().map(Voucher::getId).toList());
        assertNotNull(crashes.await("recordMessage"));
        // last gives the arguments of the most recent recordMessage call; its first argument is
        // the logged text.
        assertEquals("Apply Vouchers. Eligible Vouchers Not Found In Cache", crashes.last("recordMessage")[0]);
    }
}
