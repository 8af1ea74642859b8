/*
 * Checks YoyoErrorChecks.isNetworkError against two login failures. A connection to a loopback
 * port where nothing listens must count as a network error. A refused password from the running
 * backend, which arrives as a YoyoException, must not.
 */
package com.norrarex.lib.cache;

import android.app.Application;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norrarex.backend.Store;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.YoyoException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YoyoErrorChecksTest {

    /**
     * Runs a login with the seed email, waits up to 10 seconds, and returns the first error.
     * get(0) throws if the login succeeded.
     */
    private static Throwable loginError(String password) {
        TestObserver<User> login = new UserRepository().login(Store.SEED_EMAIL, password, "uuid-1", null).test();
        login.awaitTerminalEvent(10, TimeUnit.SECONDS);
        return login.errors().get(0);
    }

    @Test
    public void anUnreachableBackendIsANetworkErrorWhileAnHttpRefusalIsNot() throws Exception {
        int closedPort;
        // Binding port 0 lets the system pick a free loopback port, and closing the socket leaves
        // a port nothing listens on.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        TestBackend.initSdk("http://127.0.0.1:" + closedPort + "/");
        Throwable unreachable = loginError(Store.SEED_PASSWORD);
        assertTrue(String.valueOf(unreachable), YoyoErrorChecks.isNetworkError(unreachable));

        // The SDK is pointed back at the running backend, so the wrong password gets an HTTP
        // refusal instead of a connection failure.
        TestBackend.initSdk("http://127.0.0.1:" + TestBackend.startStandIn() + "/");
        Throwable refused = loginError("Walnut-41");
        assertTrue(String.valueOf(refused), refused instanceof YoyoException);
        assertFalse(YoyoErrorChecks.isNetworkError(refused));
    }
}
