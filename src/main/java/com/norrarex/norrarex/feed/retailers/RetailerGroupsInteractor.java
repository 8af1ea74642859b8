package com.norrarex.norrarex.feed.retailers;

import com.norrarex.lib.d.d.api.RetailerService;
import com.norrarex.lib.io.model.yoyo.RetailerGroup;
import com.norrarex.norrarex.places.CorporateType;
import com.norrarex.norrarex.places.UniversityType;
import com.norrarex.norrarex.retailergroups.RetailerGroupInteractor;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * The university and employer groups for the choose-my-place screens: the groups of a type come
 * from the retailer service, the user's groups from the app cache the service fills, and choosing
 * one saves it as the user's group of that type.
 */
public final class RetailerGroupsInteractor {
    private final RetailerGroupInteractor groups;

    @Inject
    public RetailerGroupsInteractor(RetailerService retailerService) {
        this.groups = new RetailerGroupInteractor(retailerService);
    }

    public Observable<List<RetailerGroup>> getUniversities() {
        return groups.getRetailerGroups(UniversityType.INSTANCE.getTitle());
    }

    public Observable<List<RetailerGroup>> getCorporates() {
        return groups.getRetailerGroups(CorporateType.INSTANCE.getTitle());
    }

    /** The user's saved groups as the app cache holds them (its latest list only). */
    public Observable<List<RetailerGroup>> getUserGroups(String retailerType) {
        return groups.getRetailerGroupSubject().take(1);
    }

    /** Saves groupId as the user's group of retailerType; emits the user's groups after the change. */
    public Observable<List<RetailerGroup>> selectGroup(int groupId, String retailerType) {
        return groups.getRetailerGroupsPaged(groupId, retailerType);
    }
}
