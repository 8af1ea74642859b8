/*
 * Holds a function returning a Class and exposes it through HomeClassSupplier; the cast only
 * relabels the generic type, so getHomeClass returns the same function object.
 */
package com.norrarex.norrarex.nav.destination;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class HomeClassProvider implements HomeClassSupplier {

  @NotNull private final Function0<Class<?>> homeClass;

  public HomeClassProvider(@NotNull Function0<? extends Class<?>> home) {
    this.homeClass = (Function0<Class<?>>) (Function0) home;
  }

  @Override
  @NotNull
  public Function0<Class<?>> getHomeClass() {
    return this.homeClass;
  }
}
