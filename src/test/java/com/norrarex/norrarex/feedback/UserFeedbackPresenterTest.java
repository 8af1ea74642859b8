/*
 * Checks the feedback presenters against the test backend: the banner presenter loads the pending
 * request, and the additional-feedback presenter refuses an empty rating, sends a rated comment
 * and stops when offline. Both presenters share one network gate, one preference store and one
 * list that records each view call as a short string. Assertions read that list by index, so the
 * calls must land in the order the test triggers them.
 */
package com.norrarex.norrarex.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.cache.UserFeedbackRepository;
import com.norrarex.lib.io.model.yoyo.UserFeedback;
import com.norrarex.norrarex.analytics.AnalyticsFanOut;
import com.norrarex.norrarex.feedback2.PromptType;
import com.norrarex.norrarex.location.LocationState;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.location.PreferenceStore;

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
 * Feedback: the banner shows the pending feedback request, the rating with free text is sent to
 * the backend stand-in (a rating it refuses is reported), and offline nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserFeedbackPresenterTest {

    /**
     * Synchronized because backend answers can reach the views off the test thread while the test
     * polls the list's size.
     */
    private final List<String> shown = Collections.synchronizedList(new ArrayList<>());
    /**
     * Read by the gate on every call, so a test can go offline after setUp by flipping this field.
     */
    private boolean online = true;
    private final NetworkGate network = new NetworkGate() {
        @Override public boolean isNetworkAvailable() { return online; }
        // A stream that never emits, so no sync event ever reaches the presenters during a test.
        @Override public Observable<LocationState> getSyncObservable() { return Observable.never(); }
    };
    private UserFeedbackPresenter2 banner;
    private UserFeedbackPresenter additional;

    @Before
    public void setUp() throws Exception {
        // Trampoline runs I/O and main-thread work inline on the calling thread; only the HTTP
        // client's own thread stays asynchronous, which is why the test still has to wait.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The backend must be running and signed in before the presenters are built.
        TestBackend.startStandInAndLogin();
        PreferenceStore preferences = new PreferenceStore(RuntimeEnvironment.getApplication());
        AnalyticsFanOut analytics = new AnalyticsFanOut(Collections.emptySet());
        // This view records only the details it is asked to show, as "banner <id> <retailer>"; its
        // other callbacks do nothing.
        banner = new UserFeedbackPresenter2(Observable.never(), new FeedbackResultView() {
            @Override public void showFeedbackDetails(int id, int typeId, PromptType source, String retailer) {
                shown.add("banner " + id + " " + retailer);
            }
            @Override public void showFeedbackSubmitted(UserFeedback feedback, PromptType source, Integer response) { }
            @Override public void navigateBack() { }
            @Override public void hideBanner() { }
            @Override public void showLoading() { }
            @Override public void hideLoading() { }
        }, analytics, new UserFeedbackRepository(), network, preferences);
        // Each outcome of a send maps to one word here: "sent", "error" or "offline".
        additional = new UserFeedbackPresenter(Observable.never(), new FeedbackEmptyView() {
            @Override public void showEmptyState() { shown.add("sent"); }
            @Override public void navigateBack() { }
            @Override public void showErrorMessage(String message) { shown.add("error"); }
            @Override public void showNoNetworkError() { shown.add("offline"); }
            @Override public void showLoading() { }
            @Override public void hideLoading() { }
        }, analytics, new UserFeedbackRepository(), network, preferences);
    }

    @After
    public void tearDown() {
        // Resets the scheduler handlers so the trampoline does not carry over into later tests.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Polls up to 500 times at 10 ms, about 5 s in all, and returns quietly on timeout, so a late
     * answer shows up as an index error in the next assertion.
     */
    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 500 && shown.size() < count; i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void theBannerShowsTheRequestAndTheRatingWithTextIsSent() throws Exception {
        banner.loadFeedback();
        await(1);
        assertEquals("banner 71 Harbour Coffee", shown.get(0));

        // A rating of 0 with empty text is expected to be refused and reported through
        // showErrorMessage.
        additional.showFeedbackDialog(71, 0, "", "banner", "Harbour Coffee", 0);
        await(2);
        assertEquals("error", shown.get(1));

        // A rating of 5 with text goes through; afterwards the repository has no pending feedback
        // left.
        additional.showFeedbackDialog(71, 5, "Lovely flat white, quick service", "banner", "Harbour Coffee", 0);
        await(3);
        assertEquals("sent", shown.get(2));
        assertTrue(new UserFeedbackRepository().getUserFeedback().blockingFirst().isEmpty());
    }

    @Test
    public void offlineNothingIsSent() {
        online = false;
        // The gate is checked before anything is sent, so the answer is synchronous and needs no
        // wait; the list holds exactly one entry.
        additional.showFeedbackDialog(71, 5, "Great", "banner", "Harbour Coffee", 0);
        assertEquals(List.of("offline"), shown);
    }
}
