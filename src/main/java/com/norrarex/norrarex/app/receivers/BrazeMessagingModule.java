/*
 * Empty Dagger module that the messaging receiver's subcomponent installs; it adds no bindings.
 */
package com.norrarex.norrarex.app.receivers;

import dagger.Module;

@Module
public abstract class BrazeMessagingModule {

}
