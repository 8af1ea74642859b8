package com.norrarex.signuplogin.login;

import dagger.Module;

/**
 * Contributes no bindings; LoginSubcomponent lists only LoginModule.
 */
@Module
public interface LoginBindingsModule {

}
