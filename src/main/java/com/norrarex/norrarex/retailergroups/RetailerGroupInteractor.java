/*
 * Implements RetailerGroupSource by forwarding the two group queries to the injected retailer
 * service. It also hands out two shared subjects from AppDataCache. The return types narrow the
 * interface's Observable to BehaviorSubject, so callers holding this class can read the latest
 * list.
 */
package com.norrarex.norrarex.retailergroups;

import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.d.d.api.RetailerService;
import com.norrarex.lib.io.model.yoyo.RetailerGroup;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RetailerGroupInteractor implements RetailerGroupSource {
    private final RetailerService requester;

    public RetailerGroupInteractor(RetailerService retailerRequester) {
        Intrinsics.checkNotNullParameter(retailerRequester, "retailerRequester");
        this.requester = retailerRequester;
    }

    @Override
    public Observable<List<RetailerGroup>> getRetailerGroups(String retailerType) {
        Intrinsics.checkNotNullParameter(retailerType, "retailerType");
        return this.requester.getRetailerGroups(retailerType);
    }

    @Override
    public Observable<List<RetailerGroup>> getRetailerGroupsPaged(int page, String retailerType) {
        Intrinsics.checkNotNullParameter(retailerType, "retailerType");
        // The page number and retailer type go to the service's by-region query.
        return this.requester.getRetailerGroupsByRegion(page, retailerType);
    }

    @Override
    public BehaviorSubject<List<RetailerGroup>> getRetailerGroupSubject() {
        // Returns the cache's getRetailerGroups subject.
        return AppDataCache.instance.getRetailerGroups();
    }

    @Override
    public BehaviorSubject<List<RetailerGroup>> getRetailerGroupCache() {
        // Returns the cache's getRetailerGroupsSubject, a different accessor from the one used by
        // getRetailerGroupSubject.
        return AppDataCache.instance.getRetailerGroupsSubject();
    }
}
