/*
 * Builds the partner-link details stream by zipping five UserSession streams.
 */
package com.norrarex.norrarex.partnerLink.repository;

import com.norrarex.norrarex.partnerLink.PartnerLinkDetails;
import com.norrarex.norrarex.utils.UserSession;

import io.reactivex.Observable;

public final class PartnerLinkRepositoryImpl implements PartnerLinkRepository {
    @Override
    public Observable<PartnerLinkDetails> getPartnerLinkDetails() {
        // zip emits only once every source has a new item, pairing the nth items, and the token,
        // profile, session, status and balance values fill title, description, button title,
        // action URL and logo URL in that order.
        return Observable.zip(UserSession.INSTANCE.getTokenSubject(), UserSession.INSTANCE.getProfileSubject(), UserSession.INSTANCE.getSessionSubject(), UserSession.INSTANCE.getStatusSubject(), UserSession.INSTANCE.getBalanceSubject(), PartnerLinkDetailsCombiner.INSTANCE);
    }
}
