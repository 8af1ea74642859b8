package com.norrarex.norrarex.profile;

import static org.junit.Assert.assertEquals;

import com.norrarex.lib.cache.TestBackend;
import com.norrarex.norrarex.user.UserRepositoryImpl;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/** Personal details: the signed-in user's name is shown, edited on the backend stand-in, and shown again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProfilePresenterImplTest {

    /**
     * Synchronized because the view may append from threads other than the test's, while await
     * polls it.
     */
    private final List<String> shown = Collections.synchronizedList(new ArrayList<>());
    private ProfilePresenterImpl presenter;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestBackend.startStandInAndLogin();
        // showProfile records "first last" and ignores the birth date. Saving records "saved", and
        // an error records "error".
        presenter = new ProfilePresenterImpl(new ProfileView() {
            @Override public void showProfile(String firstName, String lastName, Date dateOfBirth) { shown.add(firstName + " " + lastName); }
            @Override public void onProfileUpdated() { shown.add("saved"); }
            @Override public void showErrorMessage(String message) { shown.add("error"); }
            @Override public void showLoading() { }
            @Override public void hideLoading() { }
        }, Observable.never(), new UserRepositoryImpl(new com.norrarex.lib.cache.UserRepositoryImpl()));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Polls every 10 ms for at most 500 rounds, about 5 seconds, then returns quietly so the
     * assertions report a timeout.
     */
    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 500 && shown.size() < count; i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void editsTheNameAndShowsTheSavedOne() throws Exception {
        // Calendar months start at zero, so 4 is May and this is 12 May 1990.
        Date born = new GregorianCalendar(1990, 4, 12).getTime();
        presenter.updateProfile("Alexandra", "Morgan", born);
        await(1);
        try {
            assertEquals("saved", shown.get(0));
            presenter.loadUser();
            await(2);
            // The last entry is checked because loading may show the profile more than once.
            assertEquals("Alexandra Morgan", shown.get(shown.size() - 1));
        } finally {
            new UserRepositoryImpl(new com.norrarex.lib.cache.UserRepositoryImpl())
                    .updateUserDetails("Alex", "Morgan", born, null, null).blockingFirst();
        }
    }
}
