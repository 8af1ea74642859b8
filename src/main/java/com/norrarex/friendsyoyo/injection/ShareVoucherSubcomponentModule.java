package com.norrarex.friendsyoyo.injection;

import dagger.Module;

/**
 * Declares nothing. Listing it in the activity subcomponent adds no bindings.
 */
@Module
public abstract class ShareVoucherSubcomponentModule
{
}
