/*
 * Module with no bindings, installed by OrderingActivitySubcomponent beside AbstractEmptyModule.
 */
package com.norrarex.ordering.di;

import dagger.Module;

@Module
public final class EmptyModule {}
