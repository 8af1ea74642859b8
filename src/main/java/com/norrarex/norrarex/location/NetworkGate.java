/*
 * Exposes network availability and a stream of location state updates.
 */
package com.norrarex.norrarex.location;

public interface NetworkGate {
  boolean isNetworkAvailable();

  io.reactivex.Observable<LocationState> getSyncObservable();
}
