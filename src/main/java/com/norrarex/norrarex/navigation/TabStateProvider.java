/*
 * Hands out a PublishSubject on which SealedBase tab states can be both pushed and observed.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.retailerspace.SealedBase;

public interface TabStateProvider {
    io.reactivex.subjects.PublishSubject<SealedBase> getTabSubject();
}
