package com.norrarex.signuplogin.signing;

import dagger.Module;

/**
 * Declares no bindings of its own. The activity subcomponent includes it next to the presenter
 * module.
 */
@Module
public abstract class SigningBindingModule {}
