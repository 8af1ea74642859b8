/*
 * Holds the build's service settings, every one fetched through SecretKeys.Companion. Three public
 * token strings and four base URLs are read once when the class initializes. The PCI proxy
 * credentials are read per instance in the constructor, and the places key is read again on each
 * call. The shared instance current is built last during class initialization, so the URL fields
 * are already set by the time it exists. The Companion's getters forward to the static accessors,
 * which gives callers a second route to the same URLs.
 */
package com.norrarex.norrarex.brand.environment;

import com.norrarex.lib.environment.PciProxyConfig;
import com.norrarex.norrarex.brand.SecretKeys;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EnvironmentConfig implements PciProxyConfig {
    /**
     * The null marker argument only selects the public Companion constructor, which delegates to
     * the private no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Service keys from the environment settings; the analytics, push and places SDKs
     * read them at start.
     */
    public static final String globalMixpanelToken = SecretKeys.Companion.getSetting("com.norrarex.mixpanel.global");
    public static final String projectMixpanelToken = SecretKeys.Companion.getSetting("com.norrarex.mixpanel.project");
    public static final String pushSenderId = SecretKeys.Companion.getSetting("com.norrarex.push.sender");
    /**
     * The four URL fields are final but are assigned in the static block below rather than inline,
     * and they stay fixed for the life of the class.
     */
    private static final String analyticsBaseUrl;
    private static final String webBaseUrl;
    private static final String cdnBaseUrl;
    private static final String apiBaseUrl;
    /**
     * Unlike the static fields, clientId and clientSecret belong to each instance, so every new
     * EnvironmentConfig reads them from SecretKeys again.
     */
    private final String clientId;
    private final String clientSecret;

    static {
        // Static initializers run in textual order, so this block runs after the token fields and
        // before current is created; that order is what fills the URL fields before current can be
        // used.
        SecretKeys.Companion keys = SecretKeys.Companion;
        analyticsBaseUrl = keys.getAnalyticsBaseUrl();
        webBaseUrl = keys.getWebBaseUrl();
        cdnBaseUrl = keys.getCdnBaseUrl();
        apiBaseUrl = keys.getApiBaseUrl();
    }

    /**
     * The configuration of the running build.
     */
    public static final EnvironmentConfig current = new EnvironmentConfig();

    /**
     * Not cached: each call looks the setting up again through SecretKeys.Companion.getSetting.
     */
    public final String placesApiKey() {
        return SecretKeys.Companion.getSetting("com.norrarex.places.key");
    }

    public EnvironmentConfig() {
        SecretKeys.Companion keys = SecretKeys.Companion;
        clientId = keys.getPciProxyUsername();
        clientSecret = keys.getPciProxyPassword();
    }

    // Static accessors backing the companion's getters.
    public static final String analyticsBaseUrl() {
        return analyticsBaseUrl;
    }

    public static final String apiBaseUrl() {
        return apiBaseUrl;
    }

    public static final String cdnBaseUrl() {
        return cdnBaseUrl;
    }

    public static final String webBaseUrl() {
        return webBaseUrl;
    }

    /**
     * Returns clientSecret, which the constructor filled from getPciProxyPassword.
     */
    @Override
    public String getPciProxyPassword() {
        return this.clientSecret;
    }

    /**
     * Returns clientId, which the constructor filled from getPciProxyUsername.
     */
    @Override
    public String getPciProxyEnvironment() {
        return this.clientId;
    }

    /**
     * Stateless holder whose getters forward to the static accessors above, so both routes return
     * the same values.
     */
    public static final class Companion {
        private Companion() {
        }

        public final String getAnalyticsBaseUrl() {
            return EnvironmentConfig.analyticsBaseUrl();
        }

        public final String getApiBaseUrl() {
            return EnvironmentConfig.apiBaseUrl();
        }

        public final String getCdnBaseUrl() {
            return EnvironmentConfig.cdnBaseUrl();
        }

        public final String getWebBaseUrl() {
            return EnvironmentConfig.webBaseUrl();
        }

        /**
         * Only the static Companion field uses this constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
