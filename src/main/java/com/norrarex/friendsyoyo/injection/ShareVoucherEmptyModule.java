package com.norrarex.friendsyoyo.injection;

import dagger.Module;

/**
 * Declares no bindings, so including it adds nothing to a graph.
 */
@Module
public interface ShareVoucherEmptyModule
{
}
