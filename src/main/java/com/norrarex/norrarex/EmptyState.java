package com.norrarex.norrarex;

public final class EmptyState extends AbTestVariant {
    /**
     * Shared singleton; the state holds no data, so one object suffices.
     */
    public static final EmptyState INSTANCE = new EmptyState();

    private EmptyState() {
        super(null);
    }
}
