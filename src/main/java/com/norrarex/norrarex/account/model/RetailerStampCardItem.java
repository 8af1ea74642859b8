/*
 * Wraps one StampCard as a stamp-card list row. It always reports CardResult.STAMP_CARD as its
 * view type, and binds by handing itself to the view's showStampCardState. Equality and hash code
 * depend only on the wrapped card.
 */
package com.norrarex.norrarex.account.model;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.retailer.ordering.StampCardRetailerView;

import kotlin.jvm.internal.Intrinsics;

public final class RetailerStampCardItem implements StampCardCampaignItem {
    
    private final StampCard stampCard;
    private final CardResult type;
    
    public final StampCard getStampCard() {
        return stampCard;
    }
    
    @Override
    public CardResult getType() {
        return type;
    }
    
    @Override
    public void bind(StampCardRetailerView retailerStampCardDataBinder,
        boolean isFirstItem,
        boolean isLastItem) {
        // The view gets this item and reads the card through getStampCard.
        retailerStampCardDataBinder.showStampCardState(this, isFirstItem, isLastItem);
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // type is always STAMP_CARD, so two items are equal exactly when their cards are equal,
        // including both being null.
        if (other instanceof RetailerStampCardItem) {
            if (Intrinsics.areEqual(stampCard, ((RetailerStampCardItem)other).stampCard)) {
                return true;
            }
        }
        return false;
    }
    
    public RetailerStampCardItem(StampCard stampCard) {
        super();
        this.stampCard = stampCard;
        this.type = CardResult.STAMP_CARD;
    }
    
    @Override
    public int hashCode() {
        StampCard stampCard = this.stampCard;
        // A null card hashes to 0, so equal items, including those with null cards, share a hash.
        return (stampCard != null) ? stampCard.hashCode() : 0;
    }
    
    @Override
    public String toString() {
        return "RetailerStampCardAlligatorDataHolder(stampCard=" + this.stampCard + ")";
    }
}
