package com.norrarex.norrarex.brand.environment.google;

import com.norrarex.norrarex.brand.environment.EnvironmentConfig;

/**
 * Google service keys of the running build, from the environment settings.
 */
public final class GoogleKeys {
    private GoogleKeys() {
    }

    public static String getPlacesApiKey() {
        return EnvironmentConfig.current.placesApiKey();
    }
}
