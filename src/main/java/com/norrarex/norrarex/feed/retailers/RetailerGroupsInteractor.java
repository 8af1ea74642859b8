package com.norrarex.norrarex.feed.retailers;

import com.norrarex.lib.d.d.api.RetailerService;
import com.norrarex.lib.io.model.yoyo.RetailerGroup;
import com.norrarex.norrarex.retailergroups.RetailerGroupInteractor;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * The university and employer groups for the choose-my-place screens: the groups of a type to
 * choose from come from the retailer service, the user's saved groups from the app cache the
 * service fills, and choosing one saves it as the user's group of that type.
 */
public final class RetailerGroupsInteractor {
    private final RetailerGroupInteractor groups;

    @Inject
    public RetailerGroupsInteractor(RetailerService retailerService) {
        this.groups = new RetailerGroupInteractor(retailerService);
    }

    /** The user's saved universities, as the app cache holds them (its latest list only). */
    public Observable<List<RetailerGroup>> getUniversities() {
        return groups.getRetailerGroupSubject().take(1);
    }

    /** The user's saved employers, as the app cache holds them (its latest list only). */
    public Observable<List<RetailerGroup>> getCorporates() {
        return groups.getRetailerGroupSubject().take(1);
    }

    /**
     * The groups of retailerType the user can choose from, as the retailer service lists them (the
     * chooser shows these and marks the one among the user's saved groups).
     */
    public Observable<List<RetailerGroup>> getUserGroups(String retailerType) {
        return groups.getRetailerGroups(retailerType);
    }

    /** Saves groupId as the user's group of retailerType; emits the user's groups after the change. */
    public Observable<List<RetailerGroup>> selectGroup(int groupId, String retailerType) {
        return groups.getRetailerGroupsPaged(groupId, retailerType);
    }
}
