/*
 * Exposes the two streams the presenter waits for before it acts on a locale change.
 */
package com.norrarex.norrarex.homebackground;

import com.norrarex.lib.io.model.yoyo.Announcement;

import io.reactivex.Observable;

import java.util.List;

public interface HomeBackgroundInteractor {
    Observable<List<Announcement>> getAnnouncements();

    Observable<String> getLoyaltyTitle();
}
