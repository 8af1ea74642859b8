/*
 * Points the SDK's Retrofit at a local MockWebServer by initializing YoyoSdk with an environment
 * whose base URL is that server. It then makes one real service call. The test checks that the
 * JSON answer is read into the membership models, and that the recorded request carries the
 * client, locale and signature headers. setUp must initialize the SDK and set its locale state
 * before any service is created, since both feed the request.
 */
package com.norrarex.lib.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.util.Base64;

import com.norrarex.lib.YoyoSdk;
import com.norrarex.lib.environment.EnvironmentProperties;
import com.norrarex.lib.environment.PciProxyConfig;
import com.norrarex.lib.io.model.yoyo.Membership;
import com.norrarex.lib.io.model.yoyo.data.DataMemberships;
import com.norrarex.lib.io.model.yoyo.response.Response;
import com.norrarex.lib.locale.LocaleData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RetrofitHolderTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Binds to the loopback on a port the system picks; the URL built from it then carries
        // that port.
        server.start(InetAddress.getLoopbackAddress(), 0);
        final String baseUrl = server.url("/").toString();
        // Returns the mock server's URL as the environment and an empty list of certificate pins
        // for it.
        EnvironmentProperties environment = new EnvironmentProperties("environment.properties") {
            @Override
            public String getEnvironment() {
                return baseUrl;
            }

            @Override
            public List<String> getCertPins() {
                return Collections.emptyList();
            }
        };
        PciProxyConfig keys = new PciProxyConfig() {
            @Override
            public String getPciProxyEnvironment() {
                return "key-7";
            }

            @Override
            public String getPciProxyPassword() {
                return "secret-7";
            }
        };
        // Passing this environment makes RetrofitHolder.getRetrofit target the mock server.
        YoyoSdk.initialize(RuntimeEnvironment.getApplication(), keys, "android-client", false, environment, null, false);
        // The country, language and time zone set here come back as the Yoyo-Country,
        // Accept-Language and Yoyo-Timezone headers checked below.
        YoyoSdk.INSTANCE.setState(new LocaleData("GB", "en", "Europe/London"));
    }

    @After
    public void tearDown() throws Exception {
        // Closes the server each test opened, freeing its port.
        server.shutdown();
    }

    @Test
    public void aServiceSignsItsRequestAndReadsTheJsonBackIntoTheModels() throws Exception {
        // One queued answer serves the single call below; its expiresAt is a UTC timestamp, and
        // extra holds a nested email.
        server.enqueue(new MockResponse().setBody("{\"status\":\"success\",\"data\":{\"memberships\":["
                + "{\"group\":\"students\",\"expiresAt\":\"2027-01-31T12:00:00Z\",\"extra\":{\"email\":\"ann@uni.ac.uk\"}}]}}"));

        YoyoApi api = RetrofitHolder.createService(YoyoApi.class, RetrofitHolder.getRetrofit());
        // The arguments are the session token, the API version and the user id, which together
        // give the path /api/v5/users/42/memberships.
        Response<DataMemberships> response = api.getMemberships("token-3", "v5", "42").blockingFirst();

        Membership membership = response.getData().getMemberships().get(0);
        assertEquals("students", membership.getGroup());
        assertEquals("ann@uni.ac.uk", membership.getExtra().getEmail());
        // The timestamp string is parsed into a Date; the expected value is its instant in
        // milliseconds since the epoch.
        assertEquals(1801396800000L, membership.getExpiresAt().getTime());

        // Returns the request the server recorded, so its path and headers can be checked after
        // the call.
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/v5/users/42/memberships", request.getPath());
        assertEquals("android-client", request.getHeader("Yoyo-Client"));
        assertEquals("GB", request.getHeader("Yoyo-Country"));
        assertEquals("en", request.getHeader("Accept-Language"));
        assertEquals("Europe/London", request.getHeader("Yoyo-Timezone"));
        assertNotNull(request.getHeader("Yoyo-Device-Timestamp"));
        // The HMAC-SHA1 covers the method and the five signed headers, of which a GET has only
        // the session token.
        assertEquals("HMAC key-7:" + hmacSha1("secret-7", "GET\n\n\n\n\ntoken-3"), request.getHeader("Authorization"));
    }

    /**
     * Signs with a UTF-8 key and UTF-8 data, and encodes with NO_WRAP, so the result has no line
     * breaks and matches the one-line header.
     */
    private static String hmacSha1(String key, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return Base64.encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
