/*
 * Reads a properties asset from the application's assets into a new Properties object when
 * invoked, acting as the loader behind the lazy value in EnvironmentProperties.
 */
package com.norrarex.lib.environment;

import android.content.res.AssetManager;

import com.norrarex.lib.YoyoSdk;

import java.io.IOException;
import java.util.Properties;

import kotlin.jvm.functions.Function0;

final class PropertiesLoader implements Function0<Properties> {
    final String file;

    PropertiesLoader(String file) {
        this.file = file;
    }

    @Override
    public final Properties invoke() {
        Properties properties = new Properties();
        // Depends on YoyoSdk.getAppContext() returning a context at the moment the first property
        // is requested.
        AssetManager assets = YoyoSdk.getAppContext().getAssets();
        try {
            properties.load(assets.open(this.file));
        } catch (IOException e) {
            // A missing or unreadable asset leaves the properties empty
        }
        return properties;
    }
}
