/*
 * Tests the signed-out landing walkthrough in a bare FragmentActivity. The test application's
 * injector fills the fragment's fields by hand with a real landing presenter and an app config
 * proxy. Computation work runs on a TestScheduler, so page turns happen only when the test
 * advances that clock. Main-thread Rx work runs on the trampoline. The test checks the page count
 * and the first page's title, then advances the clock and expects the pager to have moved.
 */
package com.norrarex.signuplogin.signing;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.signuplogin.R;
import com.norrarex.signuplogin.landing.LandingPresenterImpl;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

/** The signed-out landing walkthrough: its pages show from the first one and turn every three seconds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WalkthroughFragmentTest.App.class)
public class WalkthroughFragmentTest {

    /** Injects the walkthrough as its binding module would: the landing presenter and the app config. */
    public static class App extends Application implements HasAndroidInjector {
        /**
         * Robolectric uses this application because of the class's Config annotation.
         */
        @Override
        public AndroidInjector<Object> androidInjector() {
            // Every injected instance is cast to WalkthroughFragment; any other type would throw
            // here.
            return instance -> {
                WalkthroughFragment fragment = (WalkthroughFragment) instance;
                // The fragment is the presenter's view, and Observable.never() gives a stream that
                // stays silent.
                fragment.presenter = new LandingPresenterImpl(fragment, Observable.never());
                // Config methods returning boolean answer false and all others answer null.
                fragment.appConfigService = (AppConfigService) Proxy.newProxyInstance(getClassLoader(),
                        new Class<?>[]{AppConfigService.class},
                        (proxy, method, args) -> method.getReturnType() == boolean.class ? (Object) false : null);
            };
        }
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void showsTheFirstPageAndTurnsThePages() {
        // The TestScheduler replaces the computation scheduler, so timed work waits until
        // advanceTimeBy is called.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // setup runs the activity through its lifecycle up to resumed, so the fragment can be
        // added right away.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WalkthroughFragment walkthrough = new WalkthroughFragment();
        // commitNow adds the fragment synchronously, which creates its view before the assertions.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, walkthrough).commitNow();
        // Runs work posted to the main looper, such as the pager's first layout.
        ShadowLooper.idleMainLooper();

        ViewPager pager = walkthrough.requireView().findViewById(R.id.fragments_walkthrough_pager);
        // The walkthrough has exactly four pages.
        assertEquals(4, pager.getAdapter().getCount());
        TextView title = pager.findViewById(R.id.walkthrough_title);
        assertEquals(activity.getString(R.string.walkthrough_text_1), title.getText().toString());

        // Advancing the clock by six seconds fires every timed task due by then.
        clock.advanceTimeBy(6, TimeUnit.SECONDS);
        // Runs the page change that was posted to the main looper, so getCurrentItem reflects it.
        ShadowLooper.idleMainLooper();
        // After six seconds the pager must be on page index 1.
        assertEquals(1, pager.getCurrentItem());
    }
}
