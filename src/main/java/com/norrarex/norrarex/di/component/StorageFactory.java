/*
 * Supplies a NetworkGate by passing the Context to AppModule.provideLocationService, and throws
 * NullPointerException through Preconditions.checkNotNull if the module returns null.
 */
package com.norrarex.norrarex.di.component;

import android.content.Context;

import com.norrarex.norrarex.location.NetworkGate;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class StorageFactory implements Factory<NetworkGate> {
  public static NetworkGate provideStorage(AppModule component, Context context) {
    NetworkGate networkGate = component.provideLocationService(context);
    Preconditions.checkNotNull(networkGate);
    return networkGate;
  }
}
