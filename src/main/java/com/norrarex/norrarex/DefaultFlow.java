/*
 * Fallback flow for unknown names or codes; flowToString turns it into "".
 */
package com.norrarex.norrarex;

public final class DefaultFlow extends ScreenState {
    public static final DefaultFlow INSTANCE = new DefaultFlow();

    private DefaultFlow() {
        super(null);
    }
}
