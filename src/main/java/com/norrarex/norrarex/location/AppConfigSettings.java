package com.norrarex.norrarex.location;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The app's configuration switches, read from the settings file assets/app_config.properties
 * (one "name=true|false|text" line per switch, named as AppConfigService's methods). A switch
 * that the file does not name answers its default.
 */
public final class AppConfigSettings {
    public static final String FILE = "app_config.properties";

    private static volatile Properties settings;
    private static volatile Context appContext;

    private AppConfigSettings() {
    }

    /**
     * Remembers the app's context, so the settings can be read on first use.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Reads the settings file; true when it was read.
     */
    public static synchronized boolean load() {
        Context context = appContext;
        if (context == null) {
            return false;
        }
        Properties loaded = new Properties();
        try (InputStream in = context.getAssets().open(FILE)) {
            loaded.load(in);
        } catch (IOException e) {
            return false;
        }
        settings = loaded;
        return true;
    }

    public static boolean isLoaded() {
        return settings != null;
    }

    private static String value(String name) {
        if (settings == null) {
            load();
        }
        Properties current = settings;
        return current == null ? null : current.getProperty(name);
    }

    public static boolean flag(String name, boolean defaultValue) {
        String value = value(name);
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    public static String text(String name, String defaultValue) {
        String value = value(name);
        return value == null ? defaultValue : value.trim();
    }
}
