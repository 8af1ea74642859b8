package com.norrarex.norrarex.retailergroups;

import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.d.d.api.RetailerService;
import com.norrarex.lib.io.model.yoyo.RetailerGroup;

import h.b.h0.a;
import h.b.l_2;

import java.util.List;

import kotlin.a0.d.k_2;

/**
 * Network calls go to the retailer service, while the two cache getters read the shared app cache.
 */
public final class RetailerGroupInteractor implements RetailerGroupSource {
    private final RetailerService requester;

    public RetailerGroupInteractor(RetailerService retailerRequester) {
        k_2.f(retailerRequester, "retailerRequester");
        this.requester = retailerRequester;
    }

    @Override
    public l_2<List<RetailerGroup>> getRetailerGroups(String retailerType) {
        k_2.f(retailerType, "retailerType");
        return this.requester.getRetailerGroups(retailerType);
    }

    @Override
    public l_2<List<RetailerGroup>> getRetailerGroupsPaged(int page, String retailerType) {
        k_2.f(retailerType, "retailerType");
        // Paged requests use the by-region call, with page passed through unchanged.
        return this.requester.getRetailerGroupsByRegion(page, retailerType);
    }

    @Override
    public a<List<RetailerGroup>> getRetailerGroupSubject() {
        return AppDataCache.instance.getRetailerGroups();
    }

    @Override
    public a<List<RetailerGroup>> getRetailerGroupCache() {
        return AppDataCache.instance.getRetailerGroupCache();
    }
}
