/*
 * Supplies the five texts the live-orders presenter shows: error, empty-state and recent-header
 * strings.
 */
package com.norrarex.ordering.liveorders;

public interface OrderStringsProvider {
    String getErrorMessage();

    String getErrorTitle();

    String getNoOrdersMessage();

    String getNoOrdersTitle();

    String getRecentTitle();
}
