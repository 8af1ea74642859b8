/*
 * Exposes a deferred supplier of a Class, evaluated only when the caller invokes it.
 */
package com.norrarex.norrarex.nav.destination;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface HomeClassSupplier {
  @NotNull
  Function0<Class<?>> getHomeClass();
}
