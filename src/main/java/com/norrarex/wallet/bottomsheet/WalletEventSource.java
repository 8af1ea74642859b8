/*
 * Supplies the routing events that the container presenter subscribes to and renders.
 */
package com.norrarex.wallet.bottomsheet;

import io.reactivex.Observable;

public interface WalletEventSource {
    Observable<WalletViewEvent> getEvents();
}
