package com.norrarex.lib.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrarex.backend.BackendStandIn;
import com.norrarex.backend.Store;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.YoyoException;
import com.norrarex.lib.locale.SessionRepository;
import com.norrarex.lib.storage.SecurePreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.initSdk("http://127.0.0.1:" + BackendStandIn.start() + "/");
    }

    @Test
    public void loginStoresTheSessionAndStreamsUserAndBalancesIntoTheCache() {
        User user = new UserRepository().login(Store.SEED_EMAIL, Store.SEED_PASSWORD, "uuid-1", null).blockingFirst();

        assertEquals(Store.SEED_USER_ID, user.getId());
        UserIdAndToken session = SessionRepository.INSTANCE.getUserSession().blockingFirst();
        assertEquals(String.valueOf(Store.SEED_USER_ID), session.getUserId());
        assertTrue(session.getUserToken().length() > 0);
        assertEquals(Store.SEED_EMAIL, AppDataCache.INSTANCE.getUserSubject().getValue().getEmail());
        assertEquals(12.5, AppDataCache.INSTANCE.getBalances().getValue().get(0).getTotal(), 0.001);
    }

    @Test
    public void aWrongPasswordIsRefusedAndLeavesTheStoredSessionAlone() {
        SecurePreferences store = SecurePreferences.Companion.getInstance(RuntimeEnvironment.getApplication());
        String tokenBefore = store.getUserToken();
        TestObserver<User> login = new UserRepository().login(Store.SEED_EMAIL, "Walnut-41", "uuid-1", null).test();
        login.awaitTerminalEvent(10, TimeUnit.SECONDS);

        Throwable error = login.errors().get(0);
        assertTrue(String.valueOf(error), error instanceof YoyoException);
        assertEquals(400, ((YoyoException) error).getStatusCode());
        assertEquals(1004, ((YoyoException) error).getError().getCode());
        assertEquals(tokenBefore, store.getUserToken());
    }
}
