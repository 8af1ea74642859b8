package com.norrarex.lib.cache;

import android.app.Application;

import com.norrarex.backend.BackendStandIn;
import com.norrarex.backend.Store;
import com.norrarex.lib.YoyoSdk;
import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.environment.EnvironmentProperties;
import com.norrarex.lib.environment.PciProxyConfig;
import com.norrarex.lib.io.model.yoyo.Session;
import com.norrarex.lib.storage.SecurePreferences;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Points the SDK at a loopback server through the same initialize call the app makes. */
public final class TestBackend {
    private TestBackend() {
    }

    /** A fresh backend stand-in (the seed state), with the SDK pointed at it; then logged in as the seed user. */
    public static void startStandInAndLogin() throws IOException {
        BackendStandIn.stop();
        initSdk("http://127.0.0.1:" + startStandIn() + "/");
        new UserRepository().login(Store.SEED_EMAIL, Store.SEED_PASSWORD, "uuid-1", null).blockingFirst();
    }

    /**
     * Starts the stand-in on a port the system picks (another copy may hold the default one: the
     * plain JUnit classes load it outside Robolectric's sandbox), or returns the running one's.
     */
    static int startStandIn() throws IOException {
        String previous = System.getProperty("backend.port");
        System.setProperty("backend.port", "0");
        try {
            return BackendStandIn.start();
        } finally {
            if (previous == null) {
                System.clearProperty("backend.port");
            } else {
                System.setProperty("backend.port", previous);
            }
        }
    }

    /** A scripted loopback server (for the card gateways, whose names the stand-in spells otherwise). */
    static MockWebServer startMock() throws IOException {
        MockWebServer server = new MockWebServer();
        server.start(InetAddress.getLoopbackAddress(), 0);
        initSdk(server.url("/").toString());
        return server;
    }

    static void initSdk(String baseUrl) {
        EnvironmentProperties environment = new EnvironmentProperties("environment.properties") {
            @Override
            public String getEnvironment() {
                return baseUrl;
            }

            @Override
            public String getEnvironmentHost() {
                return "127.0.0.1";
            }

            @Override
            public String getAuthHeader() {
                return "Test";
            }

            @Override
            public List<String> getCertPins() {
                return Collections.emptyList();
            }
        };
        PciProxyConfig keys = new PciProxyConfig() {
            @Override
            public String getPciProxyEnvironment() {
                return "test";
            }

            @Override
            public String getPciProxyPassword() {
                return "test-password";
            }
        };
        // The app hears of refusals (an update the backend asks for) as it does when it starts the SDK itself.
        Application app = RuntimeEnvironment.getApplication();
        YoyoSdk.initialize(app, keys, "test-client", false, environment, app instanceof AppUpdateListener ? (AppUpdateListener) app : null, false);
    }

    /** Stores a session the way a login does, so the repositories find a user id and token. */
    static void signIn(long userId, String token) {
        SecurePreferences.Companion.getInstance(RuntimeEnvironment.getApplication())
                .setSession(new Session(1L, 0L, false, token, userId, "device", "", 0L, new Date(), new Date()));
    }

    static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }
}
