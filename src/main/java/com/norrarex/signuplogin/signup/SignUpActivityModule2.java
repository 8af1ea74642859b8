package com.norrarex.signuplogin.signup;

import dagger.Module;

/**
 * Empty module: it adds no bindings to any component that installs it.
 */
@Module
public abstract interface SignUpActivityModule2 {}
