/*
 * Runs BackendStandIn's HTTP API once for the whole class and calls it over plain
 * HttpURLConnection, checking status codes and the JSON envelopes. The static base URL is set by
 * startServer before any test and shared by every call. The login test chains its steps: the
 * session token and user id from the login answer authenticate the balances call, the logout, and
 * the refused call after it.
 */
package com.norrarex.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class BackendStandInTest {

    /**
     * Holds the loopback host, the port the server actually bound and the /api/v5 prefix, so each
     * call passes only the path after it.
     */
    private static String base;

    /**
     * On a port the system picks: the app's tests run beside this one in other JVMs, and their
     * calls to the settings' default port must not reach this copy.
     */
    @BeforeClass
    public static void startServer() throws IOException {
        System.setProperty("backend.port", "0");
        // start() returns the bound port, which is only known after binding because the requested
        // port is 0.
        base = "http://127.0.0.1:" + BackendStandIn.start() + "/api/v5";
    }

    /** Frees the port for the copy that Robolectric's sandbox loads for the app's own tests. */
    @AfterClass
    public static void stopServer() {
        BackendStandIn.stop();
        // Clearing the property lets any later copy of the server fall back to the configured
        // port.
        System.clearProperty("backend.port");
    }

    @Test
    public void loginWithRightPasswordOpensSessionThatAuthenticatesCalls() throws IOException {
        // The seeded account from Store; the answer carries the session under data.session and the
        // user under data.user.
        JsonObject login = call("POST", "/users/sessions", null,
                "{\"email\":\"" + Store.SEED_EMAIL + "\",\"password\":\"" + Store.SEED_PASSWORD + "\"}", 200);
        JsonObject data = login.getAsJsonObject("data");
        String token = data.getAsJsonObject("session").get("token").getAsString();
        long userId = data.getAsJsonObject("user").get("id").getAsLong();
        assertNotNull(login.getAsJsonObject("meta").get("responseDate"));

        JsonObject balances = call("GET", "/users/" + userId + "/balances", token, null, 200);
        // The first balance's spendable amount comes from the seeded data; the delta only absorbs
        // floating-point rounding.
        assertEquals(12.5, balances.getAsJsonObject("data").getAsJsonArray("balances").get(0).getAsJsonObject()
                .get("availableToSpend").getAsDouble(), 0.001);

        // Another user's path and a logged-out session are refused.
        call("GET", "/users/" + (userId + 1) + "/balances", token, null, 403);
        // Logging out answers 204 with no body, so call returns an empty JsonObject, which is
        // ignored here.
        call("DELETE", "/users/sessions/" + token, token, null, 204);
        JsonObject refused = call("GET", "/users/" + userId + "/balances", token, null, 401);
        assertEquals("error", refused.get("status").getAsString());
    }

    @Test
    public void loginWithWrongPasswordIsRefusedWithIncorrectPasswordCode() throws IOException {
        JsonObject error = call("POST", "/users/sessions", null,
                "{\"email\":\"" + Store.SEED_EMAIL + "\",\"password\":\"not-the-password\"}", 400);
        // The error answer carries a numeric code and a message at its top level, not under data.
        assertEquals(1004, error.get("code").getAsInt());
        assertNotNull(error.get("message").getAsString());
    }

    /**
     * Sends one request, asserts its status and returns the body parsed as a JSON object. A null
     * token or body skips that header or the request body.
     */
    private static JsonObject call(String method, String path, String token, String body, int expectedStatus) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(base + path).openConnection();
        conn.setRequestMethod(method);
        if (token != null) {
            conn.setRequestProperty("Yoyo-Token", token);
        }
        if (body != null) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = conn.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // The status is asserted before the body is read, so a wrong status fails here rather than
        // in parsing.
        assertEquals(expectedStatus, conn.getResponseCode());
        // HttpURLConnection throws from getInputStream on a 4xx or 5xx answer, so those bodies
        // must be read from the error stream.
        InputStream in = expectedStatus < 400 ? conn.getInputStream() : conn.getErrorStream();
        // getErrorStream can be null when the error has no body, and a 204 answers with an empty
        // stream; both become "".
        String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        conn.disconnect();
        // An empty body becomes an empty object, so callers never need a null check.
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }
}
