package com.norrarex.norrarex.retailerplaceholder;

import dagger.Module;

/**
 * An empty Dagger module that declares no bindings.
 */
@Module
public interface RetailerBindingModule {
}
