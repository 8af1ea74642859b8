/*
 * Drives SeasonRewardsPresenterImpl against the running backend after a real login. The view is a
 * dynamic proxy that records the name of every method called on it and keeps the list passed to
 * showRewards. The vouchers repository is a proxy that does nothing. The test then waits for the
 * named view call, because the answers arrive on another thread.
 */
package com.norrarex.challenges.season;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrarex.lib.cache.SeasonRepository;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.io.model.yoyo.SeasonReward;
import com.norrarex.norrarex.feed.seasons.SeasonsRepository;
import com.norrarex.norrarex.vouchers.VoucherRepository;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Claiming a season reward on the challenges screen against the backend stand-in (the seed user
 * has 60 season points): the 50-point reward is claimed and the season reloads with it claimed;
 * the 150-point one is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SeasonRewardsPresenterImplTest {

    /**
     * Synchronized because the view proxy appends from the HTTP client's thread while the test
     * thread polls it.
     */
    private final List<String> calls = java.util.Collections.synchronizedList(new ArrayList<>());
    /**
     * The last list passed to showRewards; it stays null until that call.
     */
    private List<SeasonReward> shownRewards;
    private SeasonRewardsPresenterImpl presenter;

    @Before
    public void setUp() throws Exception {
        // Both schedulers run on the calling thread, so scheduled work needs no extra waiting;
        // only the network answer arrives elsewhere.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestBackend.startStandInAndLogin();
        // Every view method returns null here, which only suits void methods.
        SeasonRewardsView view = (SeasonRewardsView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SeasonRewardsView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    if (method.getName().equals("showRewards")) {
                        shownRewards = (List<SeasonReward>) args[0];
                    }
                    return null;
                });
        VoucherRepository vouchers = (VoucherRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{VoucherRepository.class}, (proxy, method, args) -> null);
        // The second argument is a stream that never emits, so nothing reaches the presenter
        // through it.
        presenter = new SeasonRewardsPresenterImpl(view, Observable.never(), new SeasonsRepository(new SeasonRepository()), vouchers);
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so later tests in the same JVM are not left on
        // trampoline.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The season requests answer on the HTTP client's thread: waits for the screen's last call. */
    private void awaitCall(String name) throws InterruptedException {
        // Polls every 50 ms for up to 1200 rounds, about 60 seconds. On timeout it returns
        // quietly, and the assertion after it fails with the recorded calls as its message.
        for (int i = 0; i < 1200 && !calls.contains(name); i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void claimsARewardWithinThePointsAndRefusesOneBeyond() throws InterruptedException {
        presenter.claimReward("r1", "s11-winter", 11);
        awaitCall("showRewards");
        assertTrue(calls.toString(), calls.contains("showRewards"));
        // The claimed reward must come back first in the reloaded season and be marked claimed.
        assertEquals("r1", shownRewards.get(0).getId());
        assertTrue(shownRewards.get(0).isClaimed());

        // Emptied so the next wait and assertion see only the second claim's view calls.
        calls.clear();
        presenter.claimReward("r2", "s11-winter", 11);
        awaitCall("showError");
        assertTrue(calls.toString(), calls.contains("showError"));
    }
}
