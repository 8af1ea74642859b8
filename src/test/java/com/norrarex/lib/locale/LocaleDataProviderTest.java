/*
 * Runs LocaleDataProvider under Robolectric with a French-France device configuration and a Paris
 * default time zone. It checks that the first LocaleData emitted carries country FR, language fr
 * and that zone id.
 */
package com.norrarex.lib.locale;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocaleDataProviderTest {

    /**
     * The JVM default zone is global state, so it is captured when the test instance is built and
     * restored in tearDown.
     */
    private final TimeZone before = TimeZone.getDefault();

    @After
    public void tearDown() {
        // Without this, the Paris zone would leak into every later test in the same JVM.
        TimeZone.setDefault(before);
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void theLocaleComesFromTheDeviceLanguageCountryAndTimezone() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));

        // Without the location permission the country is the device locale's.
        LocaleData data = new LocaleDataProvider(RuntimeEnvironment.getApplication()).observeLocaleData().blockingFirst();

        assertEquals(new LocaleData("FR", "fr", "Europe/Paris"), data);
    }
}
