// Stand-in for the Taplytics feature-flag SDK: flags are off unless a run switches them on.
package com.taplytics.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

public final class Taplytics {

    private static final Set<String> enabledFlags = new HashSet<>();
    private static JSONObject userAttributes = new JSONObject();

    private Taplytics() {
    }

    public static void startTaplytics(Context context, String apiKey) {
    }

    public static synchronized boolean featureFlagEnabled(String name) {
        return enabledFlags.contains(name);
    }

    public static synchronized void setFeatureFlag(String name, boolean enabled) {
        if (enabled) {
            enabledFlags.add(name);
        } else {
            enabledFlags.remove(name);
        }
    }

    public static synchronized void setUserAttributes(JSONObject attributes) {
        userAttributes = attributes;
    }
}
