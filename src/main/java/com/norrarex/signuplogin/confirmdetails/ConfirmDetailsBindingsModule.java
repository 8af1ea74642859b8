package com.norrarex.signuplogin.confirmdetails;

import dagger.Module;

/**
 * Contributes no bindings and is not listed in ConfirmDetailsSubcomponent's modules.
 */
@Module
public interface ConfirmDetailsBindingsModule {

}
