package com.norrarex.norrarex.stampcard;

import dagger.Module;

/**
 * Declares no bindings; the stamp card bindings live in StampCardBindingModule.
 */
@Module
public interface StampCardModule {

}
