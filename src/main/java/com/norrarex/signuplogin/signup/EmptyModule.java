package com.norrarex.signuplogin.signup;

import dagger.Module;

/**
 * Declares no bindings, so including it changes nothing in a graph.
 */
@Module
public interface EmptyModule {
}
