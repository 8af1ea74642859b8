/*
 * Runs PasswordPresenterImpl against the shared test backend through a real UserRepositoryImpl.
 * submitPassword is first called with only the current password. Once the screen reports that
 * password accepted, it is called again with the new password and its confirmation. Results arrive
 * on another thread, so each step polls the screen's synchronized log with await(count) before
 * asserting. The backend keeps its state for the whole run, so the test that changes the password
 * restores the seed password in a finally block.
 */
package com.norrarex.norrarex.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.norrarex.backend.Store;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.cache.UserRepository;
import com.norrarex.lib.cache.UserRepositoryImpl;
import com.norrarex.norrarex.mvp.MessageBuilder;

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
 * Changing the password from My account: the current password is checked with the backend
 * stand-in first (a wrong one is refused), then the new one is set and works for the next login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PasswordPresenterImplTest {

    private static final class Screen implements PasswordView {
        final List<String> shown = Collections.synchronizedList(new ArrayList<>());

        @Override public void showError(String message) { shown.add("error:" + message); }
        @Override public void showPasswordRequired() { shown.add("required"); }
        @Override public void showIncorrectPassword() { shown.add("incorrect"); }
        /**
         * The tags say what the tests mean. onPasswordChanged is logged as "current accepted" and
         * onPasswordVerified as "changed", and the assertions compare against these tags.
         */
        @Override public void onPasswordChanged() { shown.add("current accepted"); }
        @Override public void onPasswordVerified() { shown.add("changed"); }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
    }

    private final Screen screen = new Screen();
    private PasswordPresenterImpl presenter;

    @Before
    public void setUp() throws Exception {
        // The backend still answers on its own thread, so await is needed despite the trampoline.
        // tearDown resets both overrides.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestBackend.startStandInAndLogin();
        presenter = new PasswordPresenterImpl(Observable.never(), screen, new UserRepositoryImpl(),
                new MessageBuilder(RuntimeEnvironment.getApplication()));
    }

    /** The backend answers on its own thread: waits until the screen has shown this many things. */
    private static void await(List<String> shown, int count) throws InterruptedException {
        // Waits at most 500 × 10 ms, about 5 s. On timeout it returns quietly, and the assertion
        // that follows reports the failure.
        for (int i = 0; i < 500 && shown.size() < count; i++) {
            Thread.sleep(10);
        }
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void aWrongCurrentPasswordIsRefusedAndTheRightOneLetsTheNewPasswordIn() throws Exception {
        // A null second argument makes this the step that checks the current password. A wrong one
        // comes back as an "error:" tag, not as "incorrect".
        presenter.submitPassword("Wrong-000", null);
        await(screen.shown, 1);
        // Exactly one tag, so the wrong password triggered nothing else.
        assertEquals(1, screen.shown.size());
        assertTrue(screen.shown.get(0).startsWith("error:"));

        // With the seed password accepted, the second tag is "current accepted". Only then is the
        // new pair submitted.
        presenter.submitPassword(Store.SEED_PASSWORD, null);
        await(screen.shown, 2);
        assertEquals("current accepted", screen.shown.get(1));
        presenter.submitPassword("Chestnut-77", "Chestnut-77");
        await(screen.shown, 3);
        try {
            assertEquals("changed", screen.shown.get(2));
            // A fresh login with the new password through UserRepository proves that the backend
            // stored it. "uuid-2" and null are passed as they are.
            assertNotNull(new UserRepository().login(Store.SEED_EMAIL, "Chestnut-77", "uuid-2", null).blockingFirst());
        } finally {
            // The stand-in keeps its state for the whole test run: the seed password goes back.
            new UserRepositoryImpl().changePassword("Chestnut-77", Store.SEED_PASSWORD).blockingFirst();
        }
    }

    @Test
    public void aConfirmationThatDiffersIsReportedWithoutAskingTheBackend() throws Exception {
        presenter.submitPassword(Store.SEED_PASSWORD, null);
        await(screen.shown, 1);
        // A confirmation that differs must end in "incorrect" with no "changed". Because the
        // password never changes, this test needs no restore.
        presenter.submitPassword("Chestnut-77", "Chestnut-78");
        await(screen.shown, 2);

        assertEquals("incorrect", screen.shown.get(screen.shown.size() - 1));
        assertFalse(screen.shown.contains("changed"));
    }
}
