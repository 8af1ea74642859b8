package com.norrarex.norrarex.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrarex.lib.cache.TermsRepository;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.norrarex.analytics.AnalyticsFanOut;
import com.norrarex.norrarex.location.FeatureFlags;
import com.norrarex.norrarex.location.LocationState;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Privacy settings: a retailer's privacy notice is listed once accepted; accepting it closes the
 * screen and lists the terms again; the backend refuses to withdraw a mandatory one and the screen says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TermsPresenterImplTest {

    /**
     * Synchronized because the view may append from threads other than the test's, while the test
     * polls it.
     */
    private final List<String> shown = Collections.synchronizedList(new ArrayList<>());
    private TermsPresenterImpl presenter;

    @Before
    public void setUp() throws Exception {
        // Trampoline schedulers run io and main-thread work inside the calling thread, so most
        // results arrive before the call returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestBackend.startStandInAndLogin();
        // The gate always reports a network, and its sync stream never emits, so sync triggers no
        // extra loads.
        NetworkGate online = new NetworkGate() {
            @Override public boolean isNetworkAvailable() { return true; }
            @Override public Observable<LocationState> getSyncObservable() { return Observable.never(); }
        };
        // Callbacks that record nothing keep shown's indexes predictable. showTerms adds one
        // "title STATE" entry per term, for example "Harbour Coffee privacy notice ACCEPTED".
        presenter = new TermsPresenterImpl(Observable.never(), new TermsView() {
            @Override public void close() { shown.add("closed"); }
            @Override public void onRequiredTermsShown() { }
            @Override public void showConfirmDialog(int termId) { shown.add("confirm " + termId); }
            @Override public void showEmptyState() { shown.add("empty"); }
            @Override public void showNoInternet() { shown.add("offline"); }
            @Override public void showPoweredByLogo() { }
            @Override public void showRetailerTitle(String retailerName) { }
            @Override public void showTerms(List<Term> terms) {
                for (Term term : terms) shown.add(term.getTitle() + " " + term.getState());
            }
            @Override public void showErrorMessage(String message) { shown.add("error"); }
            @Override public void showLoading() { }
            @Override public void hideLoading() { }
        }, new TermsRepository(), new FeatureFlags(), online, new AnalyticsFanOut(Collections.emptySet()),
                new AnalyticsStrings(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() {
        // Resetting gives later tests the real schedulers back.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Polls every 10 ms for at most 500 rounds, about 5 seconds. On timeout it returns quietly, so
     * the next assertion reports the failure.
     */
    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 500 && shown.size() < count; i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void acceptsTheRetailersPrivacyNoticeAndCannotWithdrawItWhileMandatory() throws Exception {
        presenter.loadRetailerTerms();
        await(1);
        // No retailer privacy notice is accepted yet, so the first event is the empty state.
        assertEquals("empty", shown.get(0));

        // Accepting term 2 yields two events: the screen closes, and then the terms are listed
        // again.
        presenter.onTermToggled(2, true);
        await(3);
        assertEquals(List.of("closed", "Harbour Coffee privacy notice ACCEPTED"), shown.subList(1, 3));

        presenter.onTermToggled(2, false);
        await(4);
        assertEquals("error", shown.get(3));
        // A size of exactly 4 shows that the refused withdrawal neither closed the screen nor
        // listed the terms.
        assertTrue(shown.size() == 4);
    }
}
