/*
 * Holds two fixed progress counts, current and total, as one StampCardVariant case; the
 * constructor does not check one against the other.
 */
package com.norrarex.norrarex.ui.views.stampCard;

public final class ProgressState extends StampCardVariant {
    private final int current;
    private final int total;

    public ProgressState(int current, int total) {
        super(null);
        this.current = current;
        this.total = total;
    }

    public final int getCurrent() {
        return this.current;
    }

    public final int getTotal() {
        return this.total;
    }
}
