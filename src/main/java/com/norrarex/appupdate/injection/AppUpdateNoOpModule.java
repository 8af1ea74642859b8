package com.norrarex.appupdate.injection;

import dagger.Module;

/**
 * Contributes no bindings; it can be included where a module is required.
 */
@Module
public interface AppUpdateNoOpModule {
}
