package com.norrarex.lib.cache;

import com.norrarex.lib.YoyoSdk;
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

/** Starts a loopback HTTP server and points the SDK at it, as the app's initialize call does. */
final class TestBackend {
    private TestBackend() {
    }

    static MockWebServer start() throws IOException {
        MockWebServer server = new MockWebServer();
        server.start(InetAddress.getLoopbackAddress(), 0);
        EnvironmentProperties environment = new EnvironmentProperties("environment.properties") {
            @Override
            public String getEnvironment() {
                return server.url("/").toString();
            }

            @Override
            public String getEnvironmentHost() {
                return server.getHostName();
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
        YoyoSdk.initialize(RuntimeEnvironment.getApplication(), keys, "test-client", false, environment, null, false);
        return server;
    }

    /** Stores a session the way a login does, so the repositories find a user id and token. */
    static void signIn(long userId, String token) {
        SecurePreferences.Companion.getInstance(RuntimeEnvironment.getApplication())
                .setSession(new Session(1L, 0L, false, token, userId, "device", "", 0L, new Date(), new Date()));
    }

    static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    static String user(long id, String email) {
        return "{\"id\":" + id + ",\"email\":\"" + email + "\",\"firstName\":\"Ann\",\"lastName\":\"Lee\","
                + "\"activated\":true,\"verified\":true,\"detailsConfirmed\":true,\"phoneVerificationStatus\":\"VERIFIED\","
                + "\"hasFundingSource\":false,\"hasRetailerGroup\":false,\"discoverable\":false}";
    }
}
