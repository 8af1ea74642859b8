/*
 * Implements the interactor by delegating straight to AnnouncementService and LoyaltyService, with
 * no caching or changes to what they emit.
 */
package com.norrarex.norrarex.homebackground;

import com.norrarex.lib.d.d.api.AnnouncementService;
import com.norrarex.lib.d.d.api.LoyaltyService;
import com.norrarex.lib.io.model.yoyo.Announcement;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public final class HomeBackgroundInteractorImpl implements HomeBackgroundInteractor {

    private final AnnouncementService campaignsRequester;
    private final LoyaltyService loyaltyRequester;

    @Inject
    public HomeBackgroundInteractorImpl(AnnouncementService yoyoCampaignsRequester,
                                        LoyaltyService yoyoLoyaltyRequester) {
        this.campaignsRequester = yoyoCampaignsRequester;
        this.loyaltyRequester = yoyoLoyaltyRequester;
    }

    @Override
    public Observable<String> getLoyaltyTitle() {
        // The loyalty title is whatever getLoyaltyReference emits.
        return this.loyaltyRequester.getLoyaltyReference();
    }

    @Override
    public Observable<List<Announcement>> getAnnouncements() {
        // Calls getAnnouncements through the interface's default-argument helper, so its optional
        // argument keeps the default the service declares.
        return AnnouncementService.AnnouncementDefaults.getAnnouncements$default(this.campaignsRequester, false, 1, null);
    }
}
