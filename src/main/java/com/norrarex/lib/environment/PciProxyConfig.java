/*
 * Declares read access to the proxy environment and password strings.
 */
package com.norrarex.lib.environment;

public interface PciProxyConfig {
    public String getPciProxyEnvironment();

    public String getPciProxyPassword();
}
