/*
 * Source of partner-link details delivered as an RxJava stream.
 */
package com.norrarex.norrarex.partnerLink.repository;

import com.norrarex.norrarex.partnerLink.PartnerLinkDetails;

import io.reactivex.Observable;

public interface PartnerLinkRepository {
    Observable<PartnerLinkDetails> getPartnerLinkDetails();
}
