package com.norrarex.lib.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.YoyoException;
import com.norrarex.lib.locale.SessionRepository;
import com.norrarex.lib.storage.SecurePreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void loginStoresTheSessionAndStreamsUserAndBalances() throws Exception {
        server.enqueue(TestBackend.json("{\"status\":\"success\",\"data\":{\"user\":" + TestBackend.user(42, "ann@example.com")
                + ",\"session\":{\"id\":5,\"token\":\"session-token-1\",\"userId\":42,\"deviceId\":\"d\"},"
                + "\"balances\":[{\"currency\":\"GBP\",\"total\":12.5,\"maximum\":100.0,\"availableToSpend\":12.5}]},\"meta\":{}}"));

        User user = new UserRepository().login("ann@example.com", "secret-1", "uuid-1", null).blockingFirst();

        assertEquals("ann@example.com", user.getEmail());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/api/v5/users/sessions", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("\"secret-1\""));
        assertEquals("session-token-1", SessionRepository.INSTANCE.getSessionToken().blockingGet());
        assertEquals(new UserIdAndToken(42L, "session-token-1"), SessionRepository.INSTANCE.getUserSession().blockingFirst());
        assertEquals(42L, AppDataCache.INSTANCE.getUserSubject().getValue().getId());
        assertEquals(12.5, AppDataCache.INSTANCE.getBalances().getValue().get(0).getTotal(), 0.0);
    }

    @Test
    public void refusedLoginIsAYoyoExceptionAndStoresNoSession() {
        server.enqueue(new MockResponse().setResponseCode(401).setHeader("Content-Type", "application/json")
                .setBody("{\"code\":401,\"message\":\"Wrong email or password\"}"));

        TestObserver<User> login = new UserRepository().login("ann@example.com", "wrong", "uuid-1", null).test();
        login.awaitTerminalEvent(10, TimeUnit.SECONDS);

        Throwable error = login.errors().get(0);
        assertTrue(String.valueOf(error), error instanceof YoyoException);
        assertEquals(401, ((YoyoException) error).getStatusCode());
        assertNull(SecurePreferences.Companion.getInstance(RuntimeEnvironment.getApplication()).getUserToken());
    }
}
