/*
 * Static helper that gets the AnnouncementService from RequesterModule and runs Dagger's null
 * check on it. A null from the module therefore fails at injection time with a
 * NullPointerException.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.AnnouncementService;

import dagger.internal.Preconditions;

public final class ProvideAnnouncementServiceFactory {
    public static AnnouncementService provideAnnouncementService(RequesterModule requesterModule) {
        AnnouncementService provideAnnouncementService = requesterModule.provideAnnouncementService();
        Preconditions.checkNotNullFromProvides(provideAnnouncementService);
        return provideAnnouncementService;
    }
}
