package com.norrarex.zendeskportal.di;

import dagger.Module;

/**
 * This module contributes no bindings, though HelpCentreSubcomponent2 still installs it.
 */
@Module
public abstract class BindingModule {
}
