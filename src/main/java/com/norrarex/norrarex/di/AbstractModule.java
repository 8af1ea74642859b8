package com.norrarex.norrarex.di;

import dagger.Module;

/**
 * Abstract and empty: it contributes no bindings to any component.
 */
@Module
public abstract class AbstractModule {

}
