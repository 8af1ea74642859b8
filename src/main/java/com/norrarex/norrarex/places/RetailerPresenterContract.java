/*
 * Presenter actions for a RetailerView: load the groups for a type, and select a retailer group by
 * id.
 */
package com.norrarex.norrarex.places;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface RetailerPresenterContract extends BasePresenter2<RetailerView> {

    void loadGroups(TitledItem retailerType);

    void onRetailerSelected(int groupId, String retailerName, TitledItem retailerType);

}
