/*
 * Holds eight lazily computed strings, each produced by a Key* function object, plus a Companion
 * that unwraps them and reads further values from an environment.properties asset. Environment and
 * ReleaseType supply only the labels that EnvironmentKeys compares. Companion.getSetting loads the
 * properties file on first use and keeps it for the rest of the process. The URL, client
 * credential and Google Pay getters all read through it.
 */
package com.norrarex.norrarex.brand;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Keys decoded lazily on first access.
 */
public final class SecretKeys {

    /**
     * PUBLICATION mode lets several threads run the initializer at once instead of locking. The
     * first value to finish is stored, and every reader then sees that value.
     */
    private static final Lazy keyB = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, KeyB.INSTANCE);

    private static final Lazy keyC = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, KeyC.INSTANCE);

    private static final Lazy keyD = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, KeyD.INSTANCE);

    private static final Lazy keyE = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, KeyE.INSTANCE);

    private static final Lazy keyF = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, KeyF.INSTANCE);

    private static final Lazy keyG = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, KeyG.INSTANCE);

    private static final Lazy keyH = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, KeyH.INSTANCE);

    private static final Lazy keyI = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, KeyI.INSTANCE);


    /**
     * This is the only Companion instance. Its constructor takes a DefaultConstructorMarker that
     * it ignores, so passing null is expected.
     */
    public static final Companion Companion = new Companion(null);


    /**
     * Returns the Lazy holder itself, not the decoded string. Companion.getKeyB calls getValue on
     * it to get the string.
     */
    public static final Lazy getKeyB() {
        return keyB;
    }

    public static final Lazy getKeyC() {
        return keyC;
    }

    public static final Lazy getKeyD() {
        return keyD;
    }

    public static final Lazy getKeyE() {
        return keyE;
    }

    public static final Lazy getKeyF() {
        return keyF;
    }

    public static final Lazy getKeyG() {
        return keyG;
    }

    public static final Lazy getKeyH() {
        return keyH;
    }

    public static final Lazy getKeyI() {
        return keyI;
    }


    /**
     * These labels are what EnvironmentKeys compares against "production". Changing the text of a
     * label changes which encoded string it returns.
     */
    public enum Environment {
        SANDBOX("sandbox"),
        PRODUCTION("production");

        private final String label;

        private Environment(String label) {
            this.label = label;
        }

        public final String getLabel() {
            return this.label;
        }
    }


    /**
     * Of these labels, only RELEASE's text matches the "release" string that EnvironmentKeys tests
     * for.
     */
    public enum ReleaseType {
        DEBUG("debug"),
        BETA("beta"),
        RELEASE("release");

        private final String label;

        private ReleaseType(String label) {
            this.label = label;
        }

        public final String getLabel() {
            return this.label;
        }
    }

    /** The Google Pay tokenization key, from the environment settings like the addresses below. */
    public static final String getGooglePayPublicKey() {
        // Returns "" when the property is missing or when the asset could not be read.
        return Companion.getSetting("com.norrarex.googlepay.publickey");
    }

    public static final class Companion {
        public final String getKeyB() {
            // The first call runs KeyB.invoke, and later calls return the cached string. The cast
            // is needed because the Lazy field is raw.
            return (String) SecretKeys.getKeyB().getValue();
        }

        public final String getKeyC() {
            return (String) SecretKeys.getKeyC().getValue();
        }

        public final String getKeyD() {
            return (String) SecretKeys.getKeyD().getValue();
        }

        public final String getKeyE() {
            return (String) SecretKeys.getKeyE().getValue();
        }

        public final String getKeyF() {
            return (String) SecretKeys.getKeyF().getValue();
        }

        public final String getKeyG() {
            return (String) SecretKeys.getKeyG().getValue();
        }

        public final String getKeyH() {
            return (String) SecretKeys.getKeyH().getValue();
        }

        public final String getKeyI() {
            return (String) SecretKeys.getKeyI().getValue();
        }

        // Addresses and client credentials come from the environment settings
        // (assets/environment.properties), which point at the backend this build talks to.
        public final String getApiBaseUrl() {
            return getSetting("com.norrarex.environment");
        }

        public final String getWebBaseUrl() {
            return getSetting("com.norrarex.environment.web");
        }

        public final String getCdnBaseUrl() {
            return getSetting("com.norrarex.environment.cdn");
        }

        public final String getAnalyticsBaseUrl() {
            return getSetting("com.norrarex.environment.analytics");
        }

        public final String getPciProxyUsername() {
            return getSetting("com.norrarex.client.id");
        }

        public final String getPciProxyPassword() {
            return getSetting("com.norrarex.client.secret");
        }

        /**
         * One setting from the environment settings, or "" when it is absent. The file is read
         * once, through the running application's assets.
         */
        public final synchronized String getSetting(String key) {
            // The method is synchronized, so two threads cannot both load the asset and replace
            // settings.
            if (settings == null) {
                java.util.Properties properties = new java.util.Properties();
                // Try-with-resources closes the asset stream even when load throws.
                try (java.io.InputStream in = com.norrarex.norrarex.app.ApplicationHolder.getInstance().getAssets().open("environment.properties")) {
                    properties.load(in);
                } catch (java.io.IOException e) {
                    // No settings file: every setting reads as empty.
                }
                // The properties are stored even when empty, so a failed read is not retried and
                // later lookups keep returning "".
                settings = properties;
            }
            // For example, getSetting("com.norrarex.environment") returns that property's text, or
            // "" if the key is absent.
            return settings.getProperty(key, "");
        }

        /**
         * Stays null until the first getSetting call and is only touched inside that synchronized
         * method.
         */
        private java.util.Properties settings;

        private Companion() {
        }

        /**
         * The marker argument is unused; this constructor just delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


}
