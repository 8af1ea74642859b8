package com.norrarex.ordering.di;

import dagger.Module;

/**
 * Abstract module with no bindings. It is listed by OrderingActivitySubcomponent and adds nothing
 * there.
 */
@Module
public abstract class AbstractEmptyModule {}
