/*
 * Stores a push token through SecurePreferences, then opens the raw "secure" SharedPreferences
 * file. It checks that no stored key contains the word push and that no stored value contains the
 * token. Finally it reads the token back through a fresh SecurePreferences instance.
 */
package com.norrarex.lib.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.SharedPreferences;

import com.norrarex.lib.YoyoSdk;
import com.norrarex.lib.environment.DefaultEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SecurePreferencesTest {

    @Test
    public void aStoredTokenIsKeptEncryptedAndReadsBackThroughANewInstance() {
        Application app = RuntimeEnvironment.getApplication();
        // The SDK is initialised with a client id and the default environment before any
        // SecurePreferences is built.
        YoyoSdk.initialize$default(app, null, "client-1", false, DefaultEnvironment.INSTANCE, null, false, 96, null);

        new SecurePreferences(app).setPushToken("push-token-123");

        // Neither the key nor the value is in the file as plain text.
        SharedPreferences raw = app.getSharedPreferences("secure", 0);
        // Checking for at least one entry first keeps the loop below from passing vacuously over
        // an empty file.
        assertFalse(raw.getAll().isEmpty());
        for (Map.Entry<String, ?> entry : raw.getAll().entrySet()) {
            assertFalse(entry.getKey().contains("push"));
            assertFalse(String.valueOf(entry.getValue()).contains("push-token-123"));
        }
        // A second instance derives the same key from the device and decrypts it.
        assertEquals("push-token-123", new SecurePreferences(app).getPushToken());
    }
}
