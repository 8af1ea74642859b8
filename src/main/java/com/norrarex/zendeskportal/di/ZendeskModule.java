package com.norrarex.zendeskportal.di;

import dagger.Module;

/**
 * This module declares no bindings, so installing it adds nothing to a component's graph.
 */
@Module
public interface ZendeskModule {
}
