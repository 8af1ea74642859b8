package com.norrarex.norrarex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseLifecycleFragmentTest {

    public static class ScreenFragment extends BaseLifecycleFragment {
    }

    static class Presenter extends BasePresenter {
    }

    private static void idle() throws InterruptedException {
        // The bound stream hops to the I/O scheduler and back to the main looper.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void lifecycleEventsReachThePresenterAndDestroyEndsItsSubscription() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        ScreenFragment fragment = new ScreenFragment();
        List<LifecycleEvent> events = new ArrayList<>();
        fragment.getLifecycleEvents().subscribe(events::add);
        PublishSubject<String> data = PublishSubject.create();
        List<String> seen = new ArrayList<>();
        Presenter presenter = new Presenter();
        Disposable subscription = RxUtils.bindToLifecycle(data, fragment).subscribe(seen::add);
        presenter.getDisposables().add(subscription);

        controller.get().getSupportFragmentManager().beginTransaction().add(fragment, "screen").commitNow();
        idle();
        data.onNext("shown");
        idle();
        controller.pause().stop().destroy();
        data.onNext("after destroy");
        idle();

        assertEquals(Arrays.asList(LifecycleEvent.Create.INSTANCE, LifecycleEvent.Start.INSTANCE,
                LifecycleEvent.Resume.INSTANCE, LifecycleEvent.Pause.INSTANCE, LifecycleEvent.Stop.INSTANCE, LifecycleEvent.DestroyView.INSTANCE,
                LifecycleEvent.Destroy.INSTANCE), events);
        assertEquals(Arrays.asList("shown"), seen);
        assertTrue(subscription.isDisposed());
    }
}
