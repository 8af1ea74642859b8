package com.norrarex.lib.environment;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Each getter returns the raw property value, or null when the key is absent. The file is loaded
 * lazily by PropertiesLoader on the first getter call.
 */
public abstract class EnvironmentProperties {
    private final Lazy<Properties> properties;

    public EnvironmentProperties(String file) {
        this.properties = LazyKt.lazy(new PropertiesLoader(file));
    }

    private final String getCertPin1() {
        String property = getProperties().getProperty("com.norrarex.cert.pinning.1");
        return property;
    }

    private final String getCertPin2() {
        return getProperties().getProperty("com.norrarex.cert.pinning.2");
    }

    public final String getPciProxyPassword() {
        String property = getProperties().getProperty("com.norrarex.psp.pciproxy.password");
        return property;
    }

    public final String getPciProxyEnvironment() {
        String property = getProperties().getProperty("com.norrarex.psp.pciproxy.environment");
        return property;
    }

    public final String getPciProxyMerchantId() {
        String property = getProperties().getProperty("com.norrarex.psp.pciproxy.merchid");
        return property;
    }

    public final String getSwitchEnvironment() {
        String property = getProperties().getProperty("com.norrarex.psp.switch.environment");
        return property;
    }

    public final String getSwitchPassword() {
        String property = getProperties().getProperty("com.norrarex.psp.switch.password");
        return property;
    }

    public final String getSwitchUser() {
        String property = getProperties().getProperty("com.norrarex.psp.switch.user");
        return property;
    }

    public String getAuthHeader() {
        String property = getProperties().getProperty("com.norrarex.authheader");
        return property;
    }

    /**
     * Returns zero to two pins, pin 1 before pin 2.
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
        String property = getProperties().getProperty("com.norrarex.psp.checkout");
        return property;
    }

    public String getEnvironment() {
        String property = getProperties().getProperty("com.norrarex.environment");
        return property;
    }

    public String getEnvironmentHost() {
        String property = getProperties().getProperty("com.norrarex.environment.host");
        return property;
    }

    public final String getJudoId() {
        String property = getProperties().getProperty("com.norrarex.psp.judo.id");
        return property;
    }

    public final String getJudoSecret() {
        String property = getProperties().getProperty("com.norrarex.psp.judo.secret");
        return property;
    }

    public final String getJudoToken() {
        String property = getProperties().getProperty("com.norrarex.psp.judo.token");
        return property;
    }

    public final String getStripeKey() {
        String property = getProperties().getProperty("com.norrarex.psp.stripe");
        return property;
    }

    private final Properties getProperties() {
        // Kotlin's default lazy is synchronized, so the file loads once across threads. A failed
        // load stays cached as empty and is never retried.
        return this.properties.getValue();
    }
}
