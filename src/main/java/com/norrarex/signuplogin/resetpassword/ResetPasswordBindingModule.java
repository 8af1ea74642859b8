package com.norrarex.signuplogin.resetpassword;

/**
 * Declares no bindings or injectors, so it adds nothing to the graph.
 */
@dagger.Module
public abstract class ResetPasswordBindingModule {

}
