/*
 * Turns five string values into one PartnerLinkDetails, for use as the combining function of a
 * five-way RxJava zip.
 */
package com.norrarex.norrarex.partnerLink.repository;

import com.norrarex.norrarex.partnerLink.PartnerLinkDetails;

import io.reactivex.functions.Function5;

final class PartnerLinkDetailsCombiner<T1, T2, T3, T4, T5, R> implements Function5<String, String, String, String, String, PartnerLinkDetails> {
    /**
     * Holds no state, so this single shared instance is reused by every caller.
     */
    public static final PartnerLinkDetailsCombiner INSTANCE = new PartnerLinkDetailsCombiner();

    @Override
    public final PartnerLinkDetails apply(String title,
                                          String description,
                                          String buttonTitle,
                                          String buttonAction,
                                          String logoUrl) {
        // Arguments map by position to the constructor, so swapping inputs at the call site
        // silently swaps fields.
        return new PartnerLinkDetails(title, description, buttonTitle, buttonAction, logoUrl);
    }
}
