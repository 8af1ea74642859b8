// Stand-in for the Taplytics SDK (remote feature flags and A/B variables); no registry here serves it.
package com.taplytics.sdk;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plain stand-in: no remote service. A flag is on only when set with setFeatureFlag (as the
 * dashboard would); variables answer their defaults unless set with setVariable.
 */
public final class Taplytics {
    private static final Map<String, Boolean> FLAGS = new ConcurrentHashMap<>();
    static final Map<String, Object> VARIABLES = new ConcurrentHashMap<>();
    private static volatile JSONObject userAttributes = new JSONObject();

    private Taplytics() {
    }

    public static boolean featureFlagEnabled(String key) {
        Boolean value = FLAGS.get(key);
        return value != null && value;
    }

    public static void setFeatureFlag(String key, boolean enabled) {
        FLAGS.put(key, enabled);
    }

    public static void setVariable(String name, Object value) {
        VARIABLES.put(name, value);
    }

    public static void setUserAttributes(JSONObject attributes) {
        userAttributes = attributes == null ? new JSONObject() : attributes;
    }

    public static JSONObject getUserAttributes() {
        return userAttributes;
    }
}
