package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.retailerspace.SealedBase;

/**
 * Supplies a tab subject whose values are typed as SealedBase.
 */
public interface TabStateProvider {
    h.b.h0.b<SealedBase> getTabSubject();
}
