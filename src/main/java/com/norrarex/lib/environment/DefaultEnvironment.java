/*
 * Provides the one shared configuration instance, read from the environment.properties asset.
 */
package com.norrarex.lib.environment;

public final class DefaultEnvironment extends EnvironmentProperties {

    public static final DefaultEnvironment INSTANCE = new DefaultEnvironment();

    private DefaultEnvironment() {
        super("environment.properties");
    }
}
