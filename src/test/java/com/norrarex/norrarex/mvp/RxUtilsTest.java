/*
 * Checks RxUtils' lifecycle helpers with a bare presenter, a recording view and subjects standing
 * in for the lifecycle and the data. bindToLifecycle passes items until Destroy and then
 * unsubscribes from its source, and detachView disposes and clears the presenter's subscriptions.
 * bindToLifecycleWithErrors shows loading, gives the error message to the view and then to the
 * caller, and hides loading last, while bindView disposes its source on Destroy. Because work
 * moves to the I/O scheduler and back, every step is followed by idle().
 */
package com.norrarex.norrarex.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * The plain Application avoids the app's start-up, since these helpers need only the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RxUtilsTest {

    /**
     * This joins BasePresenter's disposables with BasePresenter2's detachView so that both can be
     * checked on one object.
     */
    static class Presenter extends BasePresenter implements BasePresenter2<Object> {
    }

    /**
     * The view records each call in the order it arrives, so the test can assert the exact
     * sequence.
     */
    static class View implements LoadingView2, ErrorView {
        final List<String> calls = new ArrayList<>();

        @Override public void showLoading() { calls.add("loading"); }
        @Override public void hideLoading() { calls.add("loaded"); }
        @Override public void showErrorMessage(String message) { calls.add("error:" + message); }
    }

    /**
     * This makes 50 rounds of a 10 ms sleep followed by draining the main looper, about 0.5 s in
     * all, with no condition to stop early.
     */
    private static void idle() throws InterruptedException {
        // Work hops to the I/O scheduler and back to the main looper.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void destroyEndsTheBoundStreamAndPresenterStopDisposesTheRest() throws Exception {
        BehaviorSubject<LifecycleEvent> lifecycle = BehaviorSubject.create();
        // The lifecycle is already at Create, so the binding starts live and "a" gets through.
        lifecycle.onNext(LifecycleEvent.Create.INSTANCE);
        PublishSubject<String> data = PublishSubject.create();
        List<String> seen = new ArrayList<>();
        Presenter presenter = new Presenter();
        presenter.getDisposables().add(RxUtils.bindToLifecycle(data, lifecycle).subscribe(seen::add));
        idle();

        data.onNext("a");
        idle();
        lifecycle.onNext(LifecycleEvent.Pause.INSTANCE);
        lifecycle.onNext(LifecycleEvent.Destroy.INSTANCE);
        // "b" is sent after Destroy, so it must not be seen, and data must have lost its only
        // observer.
        data.onNext("b");
        idle();
        assertEquals(List.of("a"), seen);
        assertFalse(data.hasObservers());

        PublishSubject<String> other = PublishSubject.create();
        // detachView must then dispose this subscription and leave the presenter's collection
        // empty.
        presenter.getDisposables().add(other.subscribe());
        ((BasePresenter2<Object>) presenter).detachView();
        assertFalse(other.hasObservers());
        assertTrue(presenter.getDisposables().isEmpty());
    }

    @Test
    public void singleShowsLoadingAndItsErrorAndIsDroppedOnDestroy() throws Exception {
        // createDefault starts the lifecycle at Resume, so the Single runs as soon as it is
        // subscribed.
        BehaviorSubject<LifecycleEvent> lifecycle = BehaviorSubject.createDefault(LifecycleEvent.Resume.INSTANCE);
        View view = new View();
        RxUtils.bindToLifecycleWithErrors(Single.<String>error(new IllegalStateException("offline")), lifecycle, view)
                .subscribe(value -> { }, error -> view.calls.add("caller"));
        idle();
        // The expected order is loading, then the exception's message to the view, then the
        // caller's own error handler, with hide loading last.
        assertEquals(List.of("loading", "error:offline", "caller", "loaded"), view.calls);

        AtomicBoolean disposed = new AtomicBoolean();
        // Single.never() never finishes, so only disposal on Destroy can set the flag.
        RxUtils.bindView(Single.<String>never().doOnDispose(() -> disposed.set(true)), lifecycle, view).subscribe();
        idle();
        lifecycle.onNext(LifecycleEvent.Destroy.INSTANCE);
        idle();
        assertTrue(disposed.get());
        // The test body runs on the main looper's thread, which is why idleMainLooper from here
        // drains the work posted back to it.
        assertEquals(Looper.getMainLooper(), Looper.myLooper());
    }
}
