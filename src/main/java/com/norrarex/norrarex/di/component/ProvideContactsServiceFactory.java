/*
 * Static helper that takes the ContactsService from RequesterModule and applies Dagger's null
 * check before returning it.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.ContactsService;

import dagger.internal.Preconditions;

public final class ProvideContactsServiceFactory {
    public static ContactsService provideContactsService(RequesterModule requesterModule) {
        ContactsService provideContactsService = requesterModule.provideContactsService();
        Preconditions.checkNotNullFromProvides(provideContactsService);
        return provideContactsService;
    }
}
