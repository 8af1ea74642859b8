/*
 * Serves named configuration strings from a properties file that is loaded only when a getter
 * first needs it. The constructor wraps a PropertiesLoader in a Kotlin lazy value, and every
 * getter goes through getProperties, so the asset is read at most once per instance. Each getter
 * returns the raw value for one fixed key, or null when the key is absent or the file could not be
 * read. getCertPins is the only one that combines and filters values.
 */
package com.norrarex.lib.environment;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class EnvironmentProperties {
    private final Lazy<Properties> properties;

    public EnvironmentProperties(String file) {
        // The default Kotlin lazy is synchronized, so concurrent first calls still run the loader
        // only once.
        this.properties = LazyKt.lazy(new PropertiesLoader(file));
    }

    private final String getCertPin1() {
        return getProperties().getProperty("com.norrarex.cert.pinning.1");
    }

    private final String getCertPin2() {
        return getProperties().getProperty("com.norrarex.cert.pinning.2");
    }

    public final String getPciProxyPassword() {
        return getProperties().getProperty("com.norrarex.psp.pciproxy.password");
    }

    public final String getPciProxyEnvironment() {
        return getProperties().getProperty("com.norrarex.psp.pciproxy.environment");
    }

    public final String getPciProxyMerchantId() {
        return getProperties().getProperty("com.norrarex.psp.pciproxy.merchid");
    }

    public final String getSwitchEnvironment() {
        return getProperties().getProperty("com.norrarex.psp.switch.environment");
    }

    public final String getSwitchPassword() {
        return getProperties().getProperty("com.norrarex.psp.switch.password");
    }

    public final String getSwitchUser() {
        return getProperties().getProperty("com.norrarex.psp.switch.user");
    }

    public String getAuthHeader() {
        return getProperties().getProperty("com.norrarex.authheader");
    }

    /**
     * Builds a new list on each call, with the first pin before the second; for example, a set pin
     * 1 and an empty pin 2 give a one-element list, and an unreadable file gives an empty list.
     */
    public List<String> getCertPins() {
        List<String> pins = new ArrayList<>();
        for (String pin : new String[]{getCertPin1(), getCertPin2()}) {
            // Missing and empty pins are skipped
            if (pin != null && pin.length() > 0) {
                pins.add(pin);
            }
        }
        return pins;
    }

    public final String getCheckout() {
        return getProperties().getProperty("com.norrarex.psp.checkout");
    }

    public String getEnvironment() {
        return getProperties().getProperty("com.norrarex.environment");
    }

    public String getEnvironmentHost() {
        return getProperties().getProperty("com.norrarex.environment.host");
    }

    public final String getJudoId() {
        return getProperties().getProperty("com.norrarex.psp.judo.id");
    }

    public final String getJudoSecret() {
        return getProperties().getProperty("com.norrarex.psp.judo.secret");
    }

    public final String getJudoToken() {
        return getProperties().getProperty("com.norrarex.psp.judo.token");
    }

    public final String getStripeKey() {
        return getProperties().getProperty("com.norrarex.psp.stripe");
    }

    /**
     * The first call triggers the load, and later calls return the same Properties object.
     */
    private final Properties getProperties() {
        return this.properties.getValue();
    }
}
