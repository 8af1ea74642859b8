package com.norrarex.norrarex.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.norrarex.norrarex.BeforeLinkCardFlow;
import com.norrarex.norrarex.DefaultFlow;
import com.norrarex.norrarex.FeatureFlags;
import com.taplytics.sdk.Taplytics;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The experiment service: remote experiment values kept in the app's settings and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FeatureFlags2Test {

    @After
    public void reset() {
        Taplytics.setVariable("PhoneVerificationTestSegmentAndroid", "A");
        Taplytics.setFeatureFlag("showDiscoverScreen-Android", false);
    }

    @Test
    public void testSegmentIsStoredInSettingsAndReadBackAsItsFlow() {
        Context context = RuntimeEnvironment.getApplication();
        KeyValueStore settings = new PreferenceStore(context);
        ExperimentService experiments = new FeatureFlags2(new FeatureFlags(), settings, new com.norrarex.norrarex.location.FeatureFlags(), context);

        // Nothing stored yet: the default flow.
        assertEquals(DefaultFlow.INSTANCE, experiments.observeSegment().blockingFirst());

        // Segment "B" of the remote test is the before-link-card flow, and it is kept by name.
        Taplytics.setVariable("PhoneVerificationTestSegmentAndroid", "B");
        assertEquals(BeforeLinkCardFlow.INSTANCE, experiments.observeSegmentChanges().blockingFirst());
        assertEquals("beforeLinkCard", settings.getString("PhoneVerificationTestSegmentAndroid"));
        assertEquals(BeforeLinkCardFlow.INSTANCE, experiments.observeSegment().blockingFirst());

        // The discover flag alone does not enable the app config while the config is not loaded.
        Taplytics.setFeatureFlag("showDiscoverScreen-Android", true);
        FeatureFlags2 fresh = new FeatureFlags2(new FeatureFlags(), settings, new com.norrarex.norrarex.location.FeatureFlags(), context);
        assertFalse(fresh.isAppConfigEnabled());
    }
}
