/*
 * Checks YoyoSdk.initialize: what it keeps from its arguments, and where it points the shared
 * Retrofit instance. The first test passes every argument. The second calls the form that fills in
 * defaults and checks that debug is off and no listener is kept.
 */
package com.norrarex.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norrarex.lib.api.RetrofitHolder;
import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.environment.DefaultEnvironment;
import com.norrarex.lib.environment.PciProxyConfig;
import com.norrarex.lib.io.model.yoyo.AppUpdateError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class YoyoSdkTest {

    /**
     * Fixed configuration values shared by both tests; only their identity as arguments matters
     * here.
     */
    private static final PciProxyConfig KEYS = new PciProxyConfig() {
        @Override
        public String getPciProxyEnvironment() {
            return "key-1";
        }

        @Override
        public String getPciProxyPassword() {
            return "secret-1";
        }
    };

    @Test
    public void initializeKeepsTheAppContextAndPointsTheApiAtTheConfiguredHost() {
        Application app = RuntimeEnvironment.getApplication();
        // Does nothing; the test only checks that initialize keeps this same object.
        AppUpdateListener listener = new AppUpdateListener() {
            @Override public void onUpdateError(AppUpdateError error) { }
            @Override public void onNoUpdateAvailable() { }
            @Override public void onUpdateDownloaded() { }
            @Override public void onUpdateCancelled() { }
            @Override public void onUpdateFailed(Throwable throwable) { }
        };

        YoyoSdk.initialize(app, KEYS, "client-1", false, DefaultEnvironment.INSTANCE, listener, true);

        assertSame(app, YoyoSdk.getAppContext());
        // getAppConfig hands back the update listener passed to initialize, checked by identity.
        assertSame(listener, YoyoSdk.getAppConfig());
        assertTrue(YoyoSdk.isDebugEnabled());
        // assets/environment.properties names the backend stand-in on the loopback.
        assertEquals("http://127.0.0.1:18080/", RetrofitHolder.getRetrofit().baseUrl().toString());
        // The environment host is the bare loopback address, without the scheme or port that the
        // base URL carries.
        assertEquals("127.0.0.1", DefaultEnvironment.INSTANCE.getEnvironmentHost());
    }

    @Test
    public void theDefaultedCallLeavesDebugOffAndNoUpdateListener() {
        // Mask 96 defaults the last two parameters: no update listener, debug off.
        YoyoSdk.initialize$default(RuntimeEnvironment.getApplication(), KEYS, "client-1", false, DefaultEnvironment.INSTANCE, null, true, 96, null);

        assertFalse(YoyoSdk.isDebugEnabled());
        // The listener is null because it was defaulted, not because null was passed.
        assertEquals(null, YoyoSdk.getAppConfig());
    }
}
