package com.norrarex.signuplogin.signing;

import dagger.Module;

/**
 * Empty interface module, separate from the SigningBindingModule class. It contributes no
 * bindings.
 */
@Module
public abstract interface SigningBindingsModule {}
