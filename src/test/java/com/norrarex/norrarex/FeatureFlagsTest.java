package com.norrarex.norrarex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norrarex.norrarex.brand.CafeBrand;
import com.taplytics.sdk.Taplytics;

import org.junit.After;
import org.junit.Test;

/** The feature flags: brand rules over the remote flags, kept per FeatureFlags instance. */
public class FeatureFlagsTest {

    @After
    public void reset() {
        Taplytics.setFeatureFlag("showVATAndroid", false);
        Taplytics.setFeatureFlag("showDataSharingConsentAndroid", false);
        FeatureFlags.refreshConfig();
    }

    @Test
    public void vatAndConsentFollowTheRemoteFlagsForThisBrandAndRefreshDropsCachedValues() {
        // This build's brand hides VAT and needs no consent of its own, so both follow the remote flags.
        assertTrue(CafeBrand.Companion.isYoyoGo());
        Taplytics.setFeatureFlag("showVATAndroid", false);
        FeatureFlags.refreshConfig();
        FeatureFlags flags = FeatureFlags.Companion.getInstance();
        assertFalse(flags.isVatEnabled());
        assertFalse(flags.isDataSharingConsentEnabled());

        Taplytics.setFeatureFlag("showVATAndroid", true);
        Taplytics.setFeatureFlag("showDataSharingConsentAndroid", true);
        // Read once, the value stays for the life of the instance ...
        assertFalse(flags.isVatEnabled());
        // ... until new user attributes refresh the flags.
        FeatureFlags.refreshConfig();
        FeatureFlags refreshed = FeatureFlags.Companion.getInstance();
        assertTrue(refreshed.isVatEnabled());
        assertTrue(refreshed.isDataSharingConsentEnabled());
    }
}
