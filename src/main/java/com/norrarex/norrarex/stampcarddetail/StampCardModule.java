package com.norrarex.norrarex.stampcarddetail;

import dagger.Module;

/**
 * Declares no bindings; the detail subcomponent is built from StampCardFragmentModule.
 */
@Module
public interface StampCardModule {
}
